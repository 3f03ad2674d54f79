package com.welvarel.discovery.di;

import com.welvarel.discovery.DiscoveryConfig;

/**
 * Chooses between a module-held config and the properties-based implementation.
 */
public final class DiscoveryConfigFactory implements a.a.d_2 {
    private static final boolean assertionsDisabled = true;
    private final DiscoveryModule module;
    private final javax.a.a_2<DiscoveryConfig.DiscoveryConfigImpl> discoveryConfigImplProvider;

    @Override
    public Object b() {
        return provide();
    }

    public DiscoveryConfig provide() {
        // The implementation provider is passed lazily, so it is only built when the module has no
        // config of its own.
        return (DiscoveryConfig) a.a.g.a(this.module.provideDiscoveryConfig(a.a.c_2.b(this.discoveryConfigImplProvider)), "Cannot return null from a non-@Nullable @Provides method");
    }

    public DiscoveryConfigFactory(DiscoveryModule discoveryModule, javax.a.a_2<DiscoveryConfig.DiscoveryConfigImpl> discoveryConfigImplProvider) {
        if (!assertionsDisabled && discoveryModule == null) {
            throw new AssertionError();
        }
        this.module = discoveryModule;
        if (!assertionsDisabled && discoveryConfigImplProvider == null) {
            throw new AssertionError();
        }
        this.discoveryConfigImplProvider = discoveryConfigImplProvider;
    }

    public static a.a.d_2<DiscoveryConfig> create(DiscoveryModule discoveryModule, javax.a.a_2<DiscoveryConfig.DiscoveryConfigImpl> discoveryConfigImplProvider) {
        return new DiscoveryConfigFactory(discoveryModule, discoveryConfigImplProvider);
    }
}
