/*
 * Dagger factory that builds an ActivityTracker from providers of the application, the preferences
 * and the rating component. Each get() call pulls a fresh value from all three providers and
 * returns a new tracker, so this class caches nothing.
 */
package com.welvarel.app;

import android.app.Application;

import com.welvarel.app.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityTrackerFactory implements Factory<ActivityTracker> {

    public ActivityTrackerFactory(Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider, Provider<AppRating> appRatingProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later, inside get().
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert appRatingProvider != null;
        this.appRatingProvider = appRatingProvider;
    }

    @Override
    public ActivityTracker get() {
        return new ActivityTracker(applicationProvider.get(), preferencesProvider.get(), appRatingProvider.get());
    }

    public static Factory<ActivityTracker> create(Provider<Application> applicationProvider, Provider<AppPreferences> preferencesProvider, Provider<AppRating> appRatingProvider) {
        return new ActivityTrackerFactory(applicationProvider, preferencesProvider, appRatingProvider);
    }

    private final Provider<Application> applicationProvider;
    private final Provider<AppPreferences> preferencesProvider;
    private final Provider<AppRating> appRatingProvider;
}
