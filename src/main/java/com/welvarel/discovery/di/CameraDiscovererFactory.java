/*
 * Dagger factory that exposes the merged discoverer under the CameraDiscoverer interface. Each
 * provide call fetches a MergedCameraDiscoverer from its provider and passes it through
 * DiscoveryModule.provideCameraDiscovery, which returns it unchanged, before a null check.
 */
package com.welvarel.discovery.di;

import com.welvarel.discovery.CameraDiscoverer;
import com.welvarel.discovery.MergedCameraDiscoverer;

public final class CameraDiscovererFactory implements dagger.internal.Factory {
    /**
     * Constant true, so neither null assertion in the constructor ever throws.
     */
    private static final boolean assertionsDisabled = true;
    private final DiscoveryModule module;
    private final javax.inject.Provider<MergedCameraDiscoverer> cameraDiscovererProvider;

    @Override
    public Object get() {
        return provide();
    }

    public CameraDiscoverer provide() {
        // The component wraps this factory in DoubleCheck, so this runs once per component and
        // every cameraDiscovery call gets the same object.
        return (CameraDiscoverer) dagger.internal.Preconditions.checkNotNull(this.module.provideCameraDiscovery(this.cameraDiscovererProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public CameraDiscovererFactory(DiscoveryModule discoveryModule, javax.inject.Provider<MergedCameraDiscoverer> cameraDiscovererProvider) {
        if (!assertionsDisabled && discoveryModule == null) {
            throw new AssertionError();
        }
        this.module = discoveryModule;
        if (!assertionsDisabled && cameraDiscovererProvider == null) {
            throw new AssertionError();
        }
        this.cameraDiscovererProvider = cameraDiscovererProvider;
    }

    public static dagger.internal.Factory<CameraDiscoverer> create(DiscoveryModule discoveryModule, javax.inject.Provider<MergedCameraDiscoverer> cameraDiscovererProvider) {
        return new CameraDiscovererFactory(discoveryModule, cameraDiscovererProvider);
    }
}
