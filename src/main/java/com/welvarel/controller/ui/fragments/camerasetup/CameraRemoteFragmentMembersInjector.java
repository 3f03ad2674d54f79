/*
 * Fills a CameraRemoteFragment's presenter field from a provider; create is a static shortcut for
 * the constructor.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CameraRemoteFragmentMembersInjector
    implements MembersInjector<CameraRemoteFragment> {
  private final Provider<RemoteAccessFragment> presenterProvider;

  public CameraRemoteFragmentMembersInjector(Provider<RemoteAccessFragment> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces later as
    // NullPointerException inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CameraRemoteFragment> create(
      Provider<RemoteAccessFragment> presenterProvider) {
    return new CameraRemoteFragmentMembersInjector(presenterProvider);
  }

  /**
   * Calls presenterProvider.get() once per injection, so whether two fragments share a presenter
   * depends only on the provider passed in. A null target fails before the provider is touched.
   */
  @Override
  public void injectMembers(CameraRemoteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
