package com.welvarel.discovery;

import android.app.Application;

/**
 * Builds a new config from the application each time provide is called; any caching is applied by
 * the caller.
 */
public final class DiscoveryConfigImplFactory implements a.a.d_2 {
    /**
     * Fixed to true, so the constructor's null check never runs.
     */
    private static final boolean assertionsDisabled = true;
    private final javax.a.a_2<Application> applicationProvider;

    @Override
    public Object b() {
        return provide();
    }

    public DiscoveryConfig.DiscoveryConfigImpl provide() {
        return new DiscoveryConfig.DiscoveryConfigImpl(this.applicationProvider.b());
    }

    public DiscoveryConfigImplFactory(javax.a.a_2<Application> applicationProvider) {
        if (!assertionsDisabled && applicationProvider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = applicationProvider;
    }

    public static a.a.d_2<DiscoveryConfig.DiscoveryConfigImpl> create(javax.a.a_2<Application> applicationProvider) {
        return new DiscoveryConfigImplFactory(applicationProvider);
    }
}
