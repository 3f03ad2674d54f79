/*
 * Fills a NetworkStateLayout's networkStateManager field with a NetworkMonitor taken from the
 * provider each time injectMembers runs.
 */
package com.welvarel.controller.ui.views;

import com.welvarel.discovery.NetworkMonitor;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NetworkStateLayoutMembersInjector
    implements MembersInjector<NetworkStateLayout> {
  private final Provider<NetworkMonitor> provider;

  public NetworkStateLayoutMembersInjector(Provider<NetworkMonitor> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<NetworkStateLayout> create(Provider<NetworkMonitor> provider) {    return new NetworkStateLayoutMembersInjector(provider);
  }

  @Override
  public void injectMembers(NetworkStateLayout instance) {
    // A null target is rejected before the provider is queried, so no NetworkMonitor is requested
    // for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.networkStateManager = provider.get();
  }

}
