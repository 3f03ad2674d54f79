/*
 * Dagger factory that takes the DLinkDiscoveryProcessor from its provider and returns it, via
 * DiscoveryModule.provideLocalFinder, as a CameraDiscovery.
 */
package com.welvarel.discovery.di;

import com.welvarel.discovery2.CameraDiscovery;
import com.welvarel.discovery2.DLinkDiscoveryProcessor;

public final class LocalFinderFactory implements dagger.internal.Factory {
    /**
     * Constant true, so neither null assertion in the constructor ever throws and nulls are stored
     * as given.
     */
    private static final boolean assertionsDisabled = true;
    private final DiscoveryModule module;
    private final javax.inject.Provider<DLinkDiscoveryProcessor> localFinderProvider;

    @Override
    public Object get() {
        return provide();
    }

    public CameraDiscovery provide() {
        // The module returns its argument unchanged, so this check fails only if the provider
        // itself yields null; a NullPointerException with this message then replaces the null.
        return (CameraDiscovery) dagger.internal.Preconditions.checkNotNull(this.module.provideLocalFinder(this.localFinderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public LocalFinderFactory(DiscoveryModule discoveryModule, javax.inject.Provider<DLinkDiscoveryProcessor> localFinderProvider) {
        if (!assertionsDisabled && discoveryModule == null) {
            throw new AssertionError();
        }
        this.module = discoveryModule;
        if (!assertionsDisabled && localFinderProvider == null) {
            throw new AssertionError();
        }
        this.localFinderProvider = localFinderProvider;
    }

    public static dagger.internal.Factory<CameraDiscovery> create(DiscoveryModule discoveryModule, javax.inject.Provider<DLinkDiscoveryProcessor> localFinderProvider) {
        return new LocalFinderFactory(discoveryModule, localFinderProvider);
    }
}
