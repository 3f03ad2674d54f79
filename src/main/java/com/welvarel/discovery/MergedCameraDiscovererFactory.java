/*
 * Dagger factory that builds a new MergedCameraDiscoverer around the finder list its provider
 * returns, once per provide call.
 */
package com.welvarel.discovery;

import com.welvarel.discovery2.CameraDiscovery;

import java.util.List;

public final class MergedCameraDiscovererFactory implements dagger.internal.Factory {
    /**
     * As the constant true, it keeps the constructor's null check from ever throwing.
     */
    private static final boolean assertionsDisabled = true;
    private final javax.inject.Provider<List<? extends CameraDiscovery>> provider;

    @Override
    public Object get() {
        return provide();
    }

    public MergedCameraDiscoverer provide() {
        // Sharing happens in the component, which wraps this factory in DoubleCheck.
        return new MergedCameraDiscoverer(this.provider.get());
    }

    public MergedCameraDiscovererFactory(javax.inject.Provider<List<? extends CameraDiscovery>> provider) {
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.provider = provider;
    }

    public static dagger.internal.Factory<MergedCameraDiscoverer> create(javax.inject.Provider<List<? extends CameraDiscovery>> provider) {
        return new MergedCameraDiscovererFactory(provider);
    }
}
