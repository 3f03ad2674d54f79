package com.welvarel.discovery.di;

import com.welvarel.discovery.CameraDiscoverer;
import com.welvarel.discovery.MergedCameraDiscoverer;

/**
 * Exposes the merged discoverer through the CameraDiscoverer interface.
 */
public final class CameraDiscovererFactory implements a.a.d_2 {
    private static final boolean assertionsDisabled = true;
    private final DiscoveryModule module;
    private final javax.a.a_2<MergedCameraDiscoverer> cameraDiscovererProvider;

    @Override
    public Object b() {
        return provide();
    }

    /**
     * Fetches the merged discoverer from its provider on every call; the module's result must be
     * non-null or this throws.
     */
    public CameraDiscoverer provide() {
        return (CameraDiscoverer) a.a.g.a(this.module.provideCameraDiscovery(this.cameraDiscovererProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public CameraDiscovererFactory(DiscoveryModule discoveryModule, javax.a.a_2<MergedCameraDiscoverer> cameraDiscovererProvider) {
        if (!assertionsDisabled && discoveryModule == null) {
            throw new AssertionError();
        }
        this.module = discoveryModule;
        if (!assertionsDisabled && cameraDiscovererProvider == null) {
            throw new AssertionError();
        }
        this.cameraDiscovererProvider = cameraDiscovererProvider;
    }

    public static a.a.d_2<CameraDiscoverer> create(DiscoveryModule discoveryModule, javax.a.a_2<MergedCameraDiscoverer> cameraDiscovererProvider) {
        return new CameraDiscovererFactory(discoveryModule, cameraDiscovererProvider);
    }
}
