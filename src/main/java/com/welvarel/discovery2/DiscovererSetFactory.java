/*
 * Dagger factory that builds a broadcast discovery processor from a PropertyResolver and a
 * NetworkMonitor, then runs the members injector over it before returning it. Construction must
 * come first so the injector has an instance whose fields and methods it can fill. Each get()
 * repeats both steps on a fresh object.
 */
package com.welvarel.discovery2;

import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.discovery.PropertyResolver;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DiscovererSetFactory implements Factory<BroadcastDiscovery> {
  private final MembersInjector<BroadcastDiscovery> injector;

  private final Provider<PropertyResolver> hardwareAddressFinderProvider;

  /**
   * Supplies the NetworkMonitor that is passed to the processor's constructor as its second
   * argument.
   */
  private final Provider<NetworkMonitor> discoveryConfigProvider;

  public DiscovererSetFactory(
      MembersInjector<BroadcastDiscovery> injector,
      Provider<PropertyResolver> hardwareAddressFinderProvider,
      Provider<NetworkMonitor> discoveryConfigProvider) {
    assert injector != null;
    this.injector = injector;
    assert hardwareAddressFinderProvider != null;
    this.hardwareAddressFinderProvider = hardwareAddressFinderProvider;
    assert discoveryConfigProvider != null;
    this.discoveryConfigProvider = discoveryConfigProvider;
  }

  @Override
  public BroadcastDiscovery get() {
    return provideDiscoverer();
  }

  /**
   * injectMembers applies the injector to the new processor and returns that same object, typed as
   * BroadcastDiscovery.
   */
  public BroadcastDiscovery provideDiscoverer() {
    return MembersInjectors.injectMembers(
        injector,
        new DLinkDiscoveryProcessor(hardwareAddressFinderProvider.get(), discoveryConfigProvider.get()));
  }

  public static Factory<BroadcastDiscovery> create(
      MembersInjector<BroadcastDiscovery> injector,
      Provider<PropertyResolver> hardwareAddressFinderProvider,
      Provider<NetworkMonitor> discoveryConfigProvider) {
    return new DiscovererSetFactory(injector, hardwareAddressFinderProvider, discoveryConfigProvider);
  }
}
