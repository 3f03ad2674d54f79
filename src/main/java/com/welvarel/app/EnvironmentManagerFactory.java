/*
 * Dagger factory that builds a new EnvironmentManager on each get() call from the provided
 * Application. Each manager loads its own properties lazily, so separate instances each read the
 * asset file again.
 */
package com.welvarel.app;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentManagerFactory implements Factory<EnvironmentProvider.EnvironmentManager> {

    public EnvironmentManagerFactory(Provider<Application> provider) {
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public EnvironmentProvider.EnvironmentManager get() {
        return new EnvironmentProvider.EnvironmentManager(provider.get());
    }

    public static Factory<EnvironmentProvider.EnvironmentManager> create(Provider<Application> provider) {
        return new EnvironmentManagerFactory(provider);
    }

    private final Provider<Application> provider;
}
