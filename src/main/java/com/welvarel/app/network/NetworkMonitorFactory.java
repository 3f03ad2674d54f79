/*
 * Dagger factory that builds a NetworkMonitor from an Application provider and a PropertyResolver
 * provider. The resolver provider is wrapped in DoubleCheck.lazy, so the resolver is created on
 * its first get and the same instance is reused after that. Each call to get builds a new monitor
 * with its own pipeline and executor thread.
 */
package com.welvarel.app.network;

import android.app.Application;

import com.welvarel.discovery.PropertyResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkMonitorFactory implements Factory {
    private final Provider<Application> applicationProvider;
    private final Provider<PropertyResolver> addressFinderProvider;

    static {
        // With this set to true, the null checks on the providers in the constructor never throw.
        assertionsOff = true;
    }

    @Override
    public Object get() {
        return createNetworkMonitor();
    }

    public NetworkMonitorFactory(Provider<Application> applicationProvider,
    Provider<PropertyResolver> addressFinderProvider) {
        if(!assertionsOff && applicationProvider == null) {
            throw new AssertionError();
        } else {
            this.applicationProvider = applicationProvider;
            if(!assertionsOff && addressFinderProvider == null) {
                throw new AssertionError();
            } else {
                this.addressFinderProvider = addressFinderProvider;
            }
        }
    }

    public NetworkMonitor createNetworkMonitor() {
    // The Application is fetched now, while the resolver is fetched only when lookupMacAddress
    // first needs it.
    return new NetworkMonitor(this.applicationProvider.get(), dagger.internal.DoubleCheck.lazy(this.addressFinderProvider));
    }

    public static Factory<NetworkMonitor> create(Provider<Application> applicationProvider,
    Provider<PropertyResolver> addressFinderProvider) {
        return new NetworkMonitorFactory(applicationProvider, addressFinderProvider);
    }

    private static final boolean assertionsOff;
}
