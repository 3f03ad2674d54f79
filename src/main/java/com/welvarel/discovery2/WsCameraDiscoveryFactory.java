/*
 * A Dagger factory that builds a WsCameraDiscovery from a network monitor provider and a
 * finder-list provider. Each get call reads both providers and constructs a new instance, so
 * nothing is cached here. The static create method is a shortcut for the constructor.
 */
package com.welvarel.discovery2;

import java.util.List;

import com.welvarel.discovery.NetworkMonitor;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WsCameraDiscoveryFactory implements Factory<WsCameraDiscovery> {
    private static final boolean $assertionsOff = true;
    private final Provider<NetworkMonitor> networkStateManagerProvider;
    /**
     * The wildcard list type matches the WsCameraDiscovery constructor, which accepts a list of
     * any subtype of WsFinder.
     */
    private final Provider<List<? extends WsFinder>> wsFindersProvider;


    @Override
    public WsCameraDiscovery get() {
        // The providers are read here, at get time, not when the factory is made, so each call can
        // see different values.
        return new WsCameraDiscovery(networkStateManagerProvider.get(), wsFindersProvider.get());
    }


    public static Factory<WsCameraDiscovery> create(Provider<NetworkMonitor> networkStateManagerProvider, Provider<List<? extends WsFinder>> wsFindersProvider) {
        return new WsCameraDiscoveryFactory(networkStateManagerProvider, wsFindersProvider);
    }

    public WsCameraDiscoveryFactory(Provider<NetworkMonitor> networkStateManagerProvider, Provider<List<? extends WsFinder>> wsFindersProvider) {
        super();
        if (!$assertionsOff && networkStateManagerProvider == null) {
            throw new AssertionError();
        } else {
            this.networkStateManagerProvider = networkStateManagerProvider;
            if (!$assertionsOff && wsFindersProvider == null) {
                throw new AssertionError();
            } else {
                this.wsFindersProvider = wsFindersProvider;
            }
        }
    }

}
