/*
 * Dagger factory that creates a new PropertiesFeatureFlags on each get() call. Every instance
 * opens and parses features.properties again, so keeping one instance avoids repeated reads.
 */
package com.welvarel.app;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertiesFeatureFlagsFactory implements Factory<FeatureFlags.PropertiesFeatureFlags> {

    public PropertiesFeatureFlagsFactory(Provider<Application> applicationProvider) {
        // This check runs only with assertions enabled.
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FeatureFlags.PropertiesFeatureFlags get() {
        return new FeatureFlags.PropertiesFeatureFlags(applicationProvider.get());
    }

    public static Factory<FeatureFlags.PropertiesFeatureFlags> create(Provider<Application> applicationProvider) {
        return new PropertiesFeatureFlagsFactory(applicationProvider);
    }

    private final Provider<Application> applicationProvider;
}
