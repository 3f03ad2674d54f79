/*
 * Dagger factory that builds a new discovery instance on every get() call. It pulls the address
 * resolver and the network monitor from their providers, passes them to the constructor in that
 * order, and runs the members injector on the result before returning it.
 */
package com.welvarel.discovery2;

import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.discovery.PropertyResolver;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FoscamDiscoveryProvider implements Factory<FoscamDiscovery> {
    private final Provider<NetworkMonitor> networkStateManagerProvider;
    private final Provider<PropertyResolver> hardwareAddressFinderProvider;
    private final MembersInjector<FoscamDiscovery> membersInjector;

    @Override
    public FoscamDiscovery get() {
        return (FoscamDiscovery) MembersInjectors.injectMembers(
                this.membersInjector, new FoscamDiscovery(
                        this.hardwareAddressFinderProvider.get(),
                        this.networkStateManagerProvider.get()));
    }

    public static Factory<FoscamDiscovery> create(
            MembersInjector<FoscamDiscovery> membersInjector,
            Provider<PropertyResolver> hardwareAddressFinderProvider,
            Provider<NetworkMonitor> networkStateManagerProvider) {
        return new FoscamDiscoveryProvider(membersInjector, hardwareAddressFinderProvider, networkStateManagerProvider);
    }

    /**
     * The asserts run only when the JVM has assertions enabled. Otherwise a null provider is
     * stored and fails later, at get().
     */
    public FoscamDiscoveryProvider(
            MembersInjector<FoscamDiscovery> membersInjector,
            Provider<PropertyResolver> hardwareAddressFinderProvider,
            Provider<NetworkMonitor> networkStateManagerProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert hardwareAddressFinderProvider != null;
        this.hardwareAddressFinderProvider = hardwareAddressFinderProvider;
        assert networkStateManagerProvider != null;
        this.networkStateManagerProvider = networkStateManagerProvider;
    }
}
