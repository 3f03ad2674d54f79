/*
 * Dagger factory for the DiscoveryComponent. Construction stores AppModule3 and three providers.
 * Each get() asks the providers for the Application, NetworkMonitor and PropertyResolver in that
 * order, passes them to AppModule3.provideDiscoveryClient and rejects a null result. Because
 * provideDiscoveryClient builds through a new DiscoveryModule on every call, nothing here reuses
 * an earlier component.
 */
package com.welvarel.di;

import android.app.Application;

import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.discovery.PropertyResolver;
import com.welvarel.discovery.di.DiscoveryComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DiscoveryClientFactory implements Factory<DiscoveryComponent> {
  private final AppModule3 module;

  private final Provider<Application> applicationProvider;

  private final Provider<NetworkMonitor> networkStateManagerProvider;

  private final Provider<PropertyResolver> hardwareAddressFinderProvider;

  public DiscoveryClientFactory(AppModule3 module, Provider<Application> applicationProvider,
      Provider<NetworkMonitor> networkStateManagerProvider,
      Provider<PropertyResolver> hardwareAddressFinderProvider) {
    // These asserts only fire with assertions enabled; otherwise a null provider fails at get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert networkStateManagerProvider != null;
    this.networkStateManagerProvider = networkStateManagerProvider;
    assert hardwareAddressFinderProvider != null;
    this.hardwareAddressFinderProvider = hardwareAddressFinderProvider;
  }

  @Override
  public DiscoveryComponent get() {
    // If any provider's get() throws, the exception propagates and no component is built.
    return Preconditions.checkNotNull(
        module.provideDiscoveryClient(
            applicationProvider.get(),
            networkStateManagerProvider.get(),
            hardwareAddressFinderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor but returns the result typed as the Factory interface.
   */
  public static Factory<DiscoveryComponent> create(AppModule3 module,
      Provider<Application> applicationProvider,
      Provider<NetworkMonitor> networkStateManagerProvider,
      Provider<PropertyResolver> hardwareAddressFinderProvider) {
    return new DiscoveryClientFactory(module, applicationProvider, networkStateManagerProvider, hardwareAddressFinderProvider);
  }
}
