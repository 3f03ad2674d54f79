/*
 * Fills the presenter field of a SetupCameraConnectedFragment from one provider. create builds the
 * injector around that provider. injectMembers rejects a null fragment, then calls the provider
 * once per fragment, so each fragment gets whatever instance the provider returns at that time.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetupCameraConnectedFragment_MembersInjector implements MembersInjector<SetupCameraConnectedFragment> {
  private final Provider<CameraStreamFragment> presenterProvider;

  public SetupCameraConnectedFragment_MembersInjector(Provider<CameraStreamFragment> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetupCameraConnectedFragment> create(Provider<CameraStreamFragment> presenterProvider) {  
      return new SetupCameraConnectedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetupCameraConnectedFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
