/*
 * Fills RemoteAddressFragment's presenter field from a provider of ExternalAddressFragment,
 * fetching a new value on every injectMembers call.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteAddressFragment_MembersInjector
    implements MembersInjector<RemoteAddressFragment> {
  private final Provider<ExternalAddressFragment> presenterProvider;

  public RemoteAddressFragment_MembersInjector(
      Provider<ExternalAddressFragment> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RemoteAddressFragment> create(
      Provider<ExternalAddressFragment> presenterProvider) {
    return new RemoteAddressFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RemoteAddressFragment instance) {
    // Rejects a null target with an explicit NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
