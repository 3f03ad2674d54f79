/*
 * Sets CameraAddressFragment's presenter field from a provider, taking a new value from that
 * provider on every injectMembers call.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraAddressFragment_MembersInjector
    implements MembersInjector<CameraAddressFragment> {
  private final Provider<AddressSetupPresenter> presenterProvider;

  public CameraAddressFragment_MembersInjector(
      Provider<AddressSetupPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CameraAddressFragment> create(
      Provider<AddressSetupPresenter> presenterProvider) {
    return new CameraAddressFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CameraAddressFragment instance) {
    // A null fragment fails at once with an explicit NullPointerException, before the provider is
    // asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
