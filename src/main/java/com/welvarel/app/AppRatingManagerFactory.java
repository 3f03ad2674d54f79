/*
 * Dagger factory that creates a new AppRatingManager on each get() call, taking the preferences
 * from the provider each time, so this class shares no instance itself.
 */
package com.welvarel.app;

import com.welvarel.app.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRatingManagerFactory implements Factory<AppRating.AppRatingManager> {

    public AppRatingManagerFactory(Provider<AppPreferences> provider) {
        // This check runs only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public AppRating.AppRatingManager get() {
        return new AppRating.AppRatingManager(provider.get());
    }

    public static Factory<AppRating.AppRatingManager> create(Provider<AppPreferences> provider) {
        return new AppRatingManagerFactory(provider);
    }

    private final Provider<AppPreferences> provider;
}
