package com.welvarel.discovery.di;

import com.welvarel.discovery2.CameraDiscovery;
import com.welvarel.discovery2.FoscamDiscovery;

/**
 * Exposes the Foscam discovery as the remote CameraDiscovery.
 */
public final class RemoteFinderFactory implements a.a.d_2 {
    private static final boolean assertionsDisabled = true;
    private final DiscoveryModule module;
    private final javax.a.a_2<FoscamDiscovery> remoteFinderProvider;

    @Override
    public Object b() {
        return provide();
    }

    /**
     * The module returns its argument unchanged; null is rejected with an exception.
     */
    public CameraDiscovery provide() {
        return (CameraDiscovery) a.a.g.a(this.module.provideRemoteFinder(this.remoteFinderProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public RemoteFinderFactory(DiscoveryModule discoveryModule, javax.a.a_2<FoscamDiscovery> remoteFinderProvider) {
        if (!assertionsDisabled && discoveryModule == null) {
            throw new AssertionError();
        }
        this.module = discoveryModule;
        if (!assertionsDisabled && remoteFinderProvider == null) {
            throw new AssertionError();
        }
        this.remoteFinderProvider = remoteFinderProvider;
    }

    public static a.a.d_2<CameraDiscovery> create(DiscoveryModule discoveryModule, javax.a.a_2<FoscamDiscovery> remoteFinderProvider) {
        return new RemoteFinderFactory(discoveryModule, remoteFinderProvider);
    }
}
