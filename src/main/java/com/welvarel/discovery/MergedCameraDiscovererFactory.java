package com.welvarel.discovery;

import com.welvarel.discovery2.CameraDiscovery;

import java.util.List;

/**
 * Builds a new merged discoverer from the finder list supplied by the provider on every call.
 */
public final class MergedCameraDiscovererFactory implements a.a.d_2 {
    /**
     * Fixed to true, so the null check in the constructor never runs.
     */
    private static final boolean assertionsDisabled = true;
    private final javax.a.a_2<List<? extends CameraDiscovery>> provider;

    @Override
    public Object b() {
        return provide();
    }

    /**
     * Nothing is cached here; each call creates a fresh instance.
     */
    public MergedCameraDiscoverer provide() {
        return new MergedCameraDiscoverer(this.provider.b());
    }

    public MergedCameraDiscovererFactory(javax.a.a_2<List<? extends CameraDiscovery>> provider) {
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.provider = provider;
    }

    public static a.a.d_2<MergedCameraDiscoverer> create(javax.a.a_2<List<? extends CameraDiscovery>> provider) {
        return new MergedCameraDiscovererFactory(provider);
    }
}
