/*
 * Assigns CameraAccessFragment2.presenter from a provider, asking the provider for a value on
 * every injectMembers call.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CameraAccessFragmentMembersInjector
    implements MembersInjector<CameraAccessFragment2> {
  private final Provider<CameraAccessFragment> presenterProvider;

  public CameraAccessFragmentMembersInjector(
      Provider<CameraAccessFragment> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CameraAccessFragment2> create(
      Provider<CameraAccessFragment> presenterProvider) {
    return new CameraAccessFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CameraAccessFragment2 instance) {
    // A null fragment throws NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.get();
  }
}
