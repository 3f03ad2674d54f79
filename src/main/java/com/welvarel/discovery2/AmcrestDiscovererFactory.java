/*
 * Dagger factory for the WS discoverer: every get() pulls a PropertyResolver from its provider and
 * constructs a new discoverer around it, and no instance is cached here.
 */
package com.welvarel.discovery2;

import com.welvarel.discovery.PropertyResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AmcrestDiscovererFactory implements Factory<AmcrestDiscoverer> {
  private final Provider<PropertyResolver> hardwareAddressFinderProvider;

  public AmcrestDiscovererFactory(Provider<PropertyResolver> hardwareAddressFinderProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider shows up as a
    // NullPointerException on the first get().
    assert hardwareAddressFinderProvider != null;
    this.hardwareAddressFinderProvider = hardwareAddressFinderProvider;
  }

  @Override
  public AmcrestDiscoverer get() {
    return newDiscoverer();
  }

  public AmcrestDiscoverer newDiscoverer() {
    return new AmcrestDiscoverer(this.hardwareAddressFinderProvider.get());
  }

  public static Factory<AmcrestDiscoverer> create(
      Provider<PropertyResolver> hardwareAddressFinderProvider) {
    return new AmcrestDiscovererFactory(hardwareAddressFinderProvider);
  }
}
