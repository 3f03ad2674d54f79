/*
 * Dagger factory for the UPnP response parser: each get() takes a PropertyResolver from its
 * provider and wraps it in a new discoverer, with no caching in this class.
 */
package com.welvarel.discovery2;

import com.welvarel.discovery.PropertyResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AxisDiscovererFactory implements Factory<AxisDiscoverer> {
  private final Provider<PropertyResolver> hardwareAddressFinderProvider;

  public AxisDiscovererFactory(Provider<PropertyResolver> hardwareAddressFinderProvider) {
    assert hardwareAddressFinderProvider != null;
    this.hardwareAddressFinderProvider = hardwareAddressFinderProvider;
  }

  @Override
  public AxisDiscoverer get() {
    return newDiscoverer();
  }

  /**
   * The resolver provider is read on every call, so a provider that returns new instances gives
   * each discoverer its own resolver.
   */
  public AxisDiscoverer newDiscoverer() {
    return new AxisDiscoverer(this.hardwareAddressFinderProvider.get());
  }

  public static Factory<AxisDiscoverer> create(
      Provider<PropertyResolver> hardwareAddressFinderProvider) {
    return new AxisDiscovererFactory(hardwareAddressFinderProvider);
  }
}
