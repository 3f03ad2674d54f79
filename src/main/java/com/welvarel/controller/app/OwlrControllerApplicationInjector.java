/*
 * Dagger members injector that fills the application object's fields from eight providers.
 * Building it only stores the providers, and nothing is obtained until injectMembers runs. At that
 * point four fields receive an instance at once, and four receive a Lazy wrapper whose provider is
 * first consulted on its first get(). Callers build it through create and must call injectMembers
 * before the application reads any of these fields.
 */
package com.welvarel.controller.app;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.ActivityTracker;
import com.welvarel.app.AppRating;
import com.welvarel.app.preferences.AppPreferences;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.camera.HookRegistry;
import com.welvarel.firebase.FirebaseCameraRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OwlrControllerApplicationInjector implements MembersInjector<OwlrControllerApplication> {
  private final Provider<ActivityTracker> appServiceProvider;
  private final Provider<AppRating> appPreferencesProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<AppPreferences> appConfigProvider;
  private final Provider<UserPreferences> cameraServiceProvider;
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<FirebaseCameraRepository> firebaseProvider;
  private final Provider<HookRegistry> cameraActionProvider;

  public OwlrControllerApplicationInjector(Provider<ActivityTracker> appServiceProvider, Provider<AppRating> appPreferencesProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<AppPreferences> appConfigProvider, Provider<UserPreferences> cameraServiceProvider, Provider<OkHttpClient> httpClientProvider, Provider<FirebaseCameraRepository> firebaseProvider, Provider<HookRegistry> cameraActionProvider) {
    // These assertions reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider surfaces later as a NullPointerException inside injectMembers.
    assert appServiceProvider != null;
    this.appServiceProvider = appServiceProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
    assert cameraServiceProvider != null;
    this.cameraServiceProvider = cameraServiceProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
    assert cameraActionProvider != null;
    this.cameraActionProvider = cameraActionProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with these eight providers.
   */
  public static MembersInjector<OwlrControllerApplication> create(Provider<ActivityTracker> appServiceProvider, Provider<AppRating> appPreferencesProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<AppPreferences> appConfigProvider, Provider<UserPreferences> cameraServiceProvider, Provider<OkHttpClient> httpClientProvider, Provider<FirebaseCameraRepository> firebaseProvider, Provider<HookRegistry> cameraActionProvider) {
    return new OwlrControllerApplicationInjector(appServiceProvider, appPreferencesProvider, analyticsProvider, appConfigProvider, cameraServiceProvider, httpClientProvider, firebaseProvider, cameraActionProvider);
  }

  @Override
  public void injectMembers(OwlrControllerApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Eagerly assigned fields call get() on their provider here, so any construction cost or
    // failure of those dependencies happens during injection.
    instance.lifeCycleManager = appServiceProvider.get();
    instance.appRatingManager = appPreferencesProvider.get();
    // DoubleCheck.lazy wraps the provider so that the first get() on the field calls the provider
    // once, and every later get() returns that same cached instance. This defers the dependency
    // until the application uses it.
    instance.analyticsManager = dagger.internal.DoubleCheck.lazy(analyticsProvider);
    instance.localPreferenceManager = appConfigProvider.get();
    instance.owlrPreferenceManager = dagger.internal.DoubleCheck.lazy(cameraServiceProvider);
    instance.frescoOkHttp = httpClientProvider.get();
    instance.firebaseManager = dagger.internal.DoubleCheck.lazy(firebaseProvider);
    instance.hookManager = dagger.internal.DoubleCheck.lazy(cameraActionProvider);
  }

}
