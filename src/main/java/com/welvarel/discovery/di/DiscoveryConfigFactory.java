/*
 * Dagger factory that asks DiscoveryModule for the DiscoveryConfig, handing it a lazy view of the
 * DiscoveryConfigImpl provider so the impl is only created if the module uses it. A null result is
 * rejected.
 */
package com.welvarel.discovery.di;

import com.welvarel.discovery.DiscoveryConfig;

public final class DiscoveryConfigFactory implements dagger.internal.Factory {
    /**
     * Constant true, so neither constructor null assertion ever throws.
     */
    private static final boolean assertionsDisabled = true;
    private final DiscoveryModule module;
    private final javax.inject.Provider<DiscoveryConfig.DiscoveryConfigImpl> discoveryConfigImplProvider;

    @Override
    public Object get() {
        return provide();
    }

    public DiscoveryConfig provide() {
        // Each call wraps a new lazy, but the impl provider itself is DoubleCheck-wrapped in the
        // component, so repeated calls still share one impl.
        return (DiscoveryConfig) dagger.internal.Preconditions.checkNotNull(this.module.provideDiscoveryConfig(dagger.internal.DoubleCheck.lazy(this.discoveryConfigImplProvider)), "Cannot return null from a non-@Nullable @Provides method");
    }

    public DiscoveryConfigFactory(DiscoveryModule discoveryModule, javax.inject.Provider<DiscoveryConfig.DiscoveryConfigImpl> discoveryConfigImplProvider) {
        if (!assertionsDisabled && discoveryModule == null) {
            throw new AssertionError();
        }
        this.module = discoveryModule;
        if (!assertionsDisabled && discoveryConfigImplProvider == null) {
            throw new AssertionError();
        }
        this.discoveryConfigImplProvider = discoveryConfigImplProvider;
    }

    public static dagger.internal.Factory<DiscoveryConfig> create(DiscoveryModule discoveryModule, javax.inject.Provider<DiscoveryConfig.DiscoveryConfigImpl> discoveryConfigImplProvider) {
        return new DiscoveryConfigFactory(discoveryModule, discoveryConfigImplProvider);
    }
}
