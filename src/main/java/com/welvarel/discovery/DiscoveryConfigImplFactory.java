/*
 * Dagger factory that builds a new DiscoveryConfigImpl from the Application its provider yields,
 * once per provide call.
 */
package com.welvarel.discovery;

import android.app.Application;

public final class DiscoveryConfigImplFactory implements dagger.internal.Factory {
    /**
     * Being the constant true, this makes the constructor's null check never throw, so a null
     * provider is stored as given.
     */
    private static final boolean assertionsDisabled = true;
    private final javax.inject.Provider<Application> applicationProvider;

    @Override
    public Object get() {
        return provide();
    }

    public DiscoveryConfig.DiscoveryConfigImpl provide() {
        return new DiscoveryConfig.DiscoveryConfigImpl(this.applicationProvider.get());
    }

    public DiscoveryConfigImplFactory(javax.inject.Provider<Application> applicationProvider) {
        if (!assertionsDisabled && applicationProvider == null) {
            throw new AssertionError();
        }
        this.applicationProvider = applicationProvider;
    }

    public static dagger.internal.Factory<DiscoveryConfig.DiscoveryConfigImpl> create(javax.inject.Provider<Application> applicationProvider) {
        return new DiscoveryConfigImplFactory(applicationProvider);
    }
}
