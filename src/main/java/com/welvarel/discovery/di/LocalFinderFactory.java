package com.welvarel.discovery.di;

import com.welvarel.discovery2.CameraDiscovery;
import com.welvarel.discovery2.DLinkDiscoveryProcessor;

/**
 * Exposes the D-Link processor as the local CameraDiscovery.
 */
public final class LocalFinderFactory implements a.a.d_2 {
    private static final boolean assertionsDisabled = true;
    private final DiscoveryModule module;
    private final javax.a.a_2<DLinkDiscoveryProcessor> localFinderProvider;

    @Override
    public Object b() {
        return provide();
    }

    /**
     * The module returns its argument unchanged; null is rejected with an exception.
     */
    public CameraDiscovery provide() {
        return (CameraDiscovery) a.a.g.a(this.module.provideLocalFinder(this.localFinderProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public LocalFinderFactory(DiscoveryModule discoveryModule, javax.a.a_2<DLinkDiscoveryProcessor> localFinderProvider) {
        if (!assertionsDisabled && discoveryModule == null) {
            throw new AssertionError();
        }
        this.module = discoveryModule;
        if (!assertionsDisabled && localFinderProvider == null) {
            throw new AssertionError();
        }
        this.localFinderProvider = localFinderProvider;
    }

    public static a.a.d_2<CameraDiscovery> create(DiscoveryModule discoveryModule, javax.a.a_2<DLinkDiscoveryProcessor> localFinderProvider) {
        return new LocalFinderFactory(discoveryModule, localFinderProvider);
    }
}
