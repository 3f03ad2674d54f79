/*
 * Dagger factory that returns the Application held by the DiscoveryModule, rejecting null.
 */
package com.welvarel.discovery.di;

import android.app.Application;

public final class ApplicationFactory implements dagger.internal.Factory {
    /**
     * The constant true keeps the constructor's null assertion from ever throwing.
     */
    private static final boolean assertionsDisabled = true;
    private final DiscoveryModule module;

    @Override
    public Object get() {
        return provide();
    }

    public Application provide() {
        // A null from the module becomes a NullPointerException carrying this message instead of a
        // null being injected.
        return (Application) dagger.internal.Preconditions.checkNotNull(this.module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public ApplicationFactory(DiscoveryModule discoveryModule) {
        if (!assertionsDisabled && discoveryModule == null) {
            throw new AssertionError();
        }
        this.module = discoveryModule;
    }

    public static dagger.internal.Factory<Application> create(DiscoveryModule discoveryModule) {
        return new ApplicationFactory(discoveryModule);
    }
}
