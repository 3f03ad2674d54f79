/*
 * Dagger factory that constructs a ConnectivityPresenter with a network monitor fetched from the
 * provider on each get(), then passes the new instance through the members injector before
 * returning it. Every call yields a new presenter, and the asserts reject null arguments only when
 * assertions are enabled.
 */
package com.welvarel.ui.activities;

import com.welvarel.discovery.NetworkMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ConnectivityPresenterFactory implements Factory<ConnectivityPresenter> {
  private final MembersInjector<ConnectivityPresenter> membersInjector;
  private final Provider<NetworkMonitor> connectivityStateManagerProvider;

  public ConnectivityPresenterFactory(
      MembersInjector<ConnectivityPresenter> membersInjector,
      Provider<NetworkMonitor> connectivityStateManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert connectivityStateManagerProvider != null;
    this.connectivityStateManagerProvider = connectivityStateManagerProvider;
  }

  @Override
  public ConnectivityPresenter get() {
    // injectMembers runs the injector on the instance and returns that same instance, so
    // construction finishes before member injection.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ConnectivityPresenter(
            connectivityStateManagerProvider.get()));
  }

  public static Factory<ConnectivityPresenter> create(
      MembersInjector<ConnectivityPresenter> membersInjector,
      Provider<NetworkMonitor> connectivityStateManagerProvider) {
    return new ConnectivityPresenterFactory(membersInjector, connectivityStateManagerProvider);
  }

}
