/*
 * Dagger members injector that fills OwlrApplication's public fields from eight providers. Four
 * fields receive their object immediately through Provider.get, and four receive a
 * DoubleCheck.lazy wrapper, so those objects are created on the first Lazy.get call and reused
 * after that. create is a static factory that returns a new injector over the given providers.
 */
package com.welvarel.app;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.camera.HookRegistry;
import com.welvarel.firebase.FirebaseCameraRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * A {@link MembersInjector} implementation for {@link OwlrApplication}.
 */

public final class OwlrApplicationMembersInjector implements MembersInjector<OwlrApplication> {
  /**
   * Each provider supplies the value for one OwlrApplication field of the same type.
   */
  private final Provider<ActivityTracker> lifeCycleManagerProvider;
  private final Provider<AppRating> appRatingProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<AppPreferences> preferencesProvider;
  private final Provider<UserPreferences> owlrPreferenceProvider;
  private final Provider<OkHttpClient> okHttpProvider;
  private final Provider<FirebaseCameraRepository> firebaseProvider;
  private final Provider<HookRegistry> hookManagerProvider;

  public OwlrApplicationMembersInjector(
      Provider<ActivityTracker> lifeCycleManagerProvider,
      Provider<AppRating> appRatingProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<UserPreferences> owlrPreferenceProvider,
      Provider<OkHttpClient> okHttpProvider,
      Provider<FirebaseCameraRepository> firebaseProvider,
      Provider<HookRegistry> hookManagerProvider) {
    // assert statements run only when assertions are enabled, so otherwise a null provider is
    // stored here and fails later inside injectMembers.
    assert lifeCycleManagerProvider != null;
    this.lifeCycleManagerProvider = lifeCycleManagerProvider;
    assert appRatingProvider != null;
    this.appRatingProvider = appRatingProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert owlrPreferenceProvider != null;
    this.owlrPreferenceProvider = owlrPreferenceProvider;
    assert okHttpProvider != null;
    this.okHttpProvider = okHttpProvider;
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
    assert hookManagerProvider != null;
    this.hookManagerProvider = hookManagerProvider;
  }

  public static MembersInjector<OwlrApplication> create(
      Provider<ActivityTracker> lifeCycleManagerProvider,
      Provider<AppRating> appRatingProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<UserPreferences> owlrPreferenceProvider,
      Provider<OkHttpClient> okHttpProvider,
      Provider<FirebaseCameraRepository> firebaseProvider,
      Provider<HookRegistry> hookManagerProvider) {
    return new OwlrApplicationMembersInjector(
        lifeCycleManagerProvider,
        appRatingProvider,
        analyticsProvider,
        preferencesProvider,
        owlrPreferenceProvider,
        okHttpProvider,
        firebaseProvider,
        hookManagerProvider);
  }

  @Override
  public void injectMembers(OwlrApplication instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The tracker, rating, app preferences and OkHttp client are created right here, on the thread
    // that performs injection.
    instance.lifeCycleManager = lifeCycleManagerProvider.get();
    instance.appRatingManager = appRatingProvider.get();
    // DoubleCheck.lazy calls the provider at most once, on the first get(), and caches the result
    // even across threads.
    instance.analyticsManager = DoubleCheck.lazy(analyticsProvider);
    instance.localPreferenceManager = preferencesProvider.get();
    instance.owlrPreferenceManager = DoubleCheck.lazy(owlrPreferenceProvider);
    instance.frescoOkHttp = okHttpProvider.get();
    instance.firebaseManager = DoubleCheck.lazy(firebaseProvider);
    instance.hookManager = DoubleCheck.lazy(hookManagerProvider);
  }
}
