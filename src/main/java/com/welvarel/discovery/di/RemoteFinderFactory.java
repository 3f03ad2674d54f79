/*
 * Dagger factory that takes the FoscamDiscovery from its provider and returns it, via
 * DiscoveryModule.provideRemoteFinder, as a CameraDiscovery.
 */
package com.welvarel.discovery.di;

import com.welvarel.discovery2.CameraDiscovery;
import com.welvarel.discovery2.FoscamDiscovery;

public final class RemoteFinderFactory implements dagger.internal.Factory {
    /**
     * Constant true, so neither constructor null assertion ever throws.
     */
    private static final boolean assertionsDisabled = true;
    private final DiscoveryModule module;
    private final javax.inject.Provider<FoscamDiscovery> remoteFinderProvider;

    @Override
    public Object get() {
        return provide();
    }

    public CameraDiscovery provide() {
        // The module passes its argument through, so a null here can only come from the provider;
        // in the component that provider is DoubleCheck-wrapped, so each call yields the same
        // FoscamDiscovery.
        return (CameraDiscovery) dagger.internal.Preconditions.checkNotNull(this.module.provideRemoteFinder(this.remoteFinderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public RemoteFinderFactory(DiscoveryModule discoveryModule, javax.inject.Provider<FoscamDiscovery> remoteFinderProvider) {
        if (!assertionsDisabled && discoveryModule == null) {
            throw new AssertionError();
        }
        this.module = discoveryModule;
        if (!assertionsDisabled && remoteFinderProvider == null) {
            throw new AssertionError();
        }
        this.remoteFinderProvider = remoteFinderProvider;
    }

    public static dagger.internal.Factory<CameraDiscovery> create(DiscoveryModule discoveryModule, javax.inject.Provider<FoscamDiscovery> remoteFinderProvider) {
        return new RemoteFinderFactory(discoveryModule, remoteFinderProvider);
    }
}
