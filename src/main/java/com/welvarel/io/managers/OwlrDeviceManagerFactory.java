/*
 * A dagger factory that builds a new DefaultOwlrServiceManager on each get(), resolving five
 * dependencies at once and deferring Retrofit.
 */
package com.welvarel.io.managers;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.EnvironmentProvider;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.io.api.OwlrApi;

import retrofit2.Retrofit;

/**
 * Builds the backend service manager; Retrofit is handed on lazily.
 */
public final class OwlrDeviceManagerFactory implements dagger.internal.Factory<DefaultOwlrServiceManager> {
  private final javax.inject.Provider<OwlrApi> owlrServiceProvider;
  private final javax.inject.Provider<Retrofit> retrofitProvider;
  private final javax.inject.Provider<EnvironmentProvider> environmentProvider;
  private final javax.inject.Provider<UserPreferences> preferencesProvider;
  private final javax.inject.Provider<CameraServiceApi> cameraDataManagerProvider;
  private final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

  public OwlrDeviceManagerFactory(javax.inject.Provider<OwlrApi> owlrServiceProvider,
      javax.inject.Provider<Retrofit> retrofitProvider,
      javax.inject.Provider<EnvironmentProvider> environmentProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<CameraServiceApi> cameraDataManagerProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    // Only stores the providers; no dependency is resolved here.
    this.owlrServiceProvider = owlrServiceProvider;
    this.retrofitProvider = retrofitProvider;
    this.environmentProvider = environmentProvider;
    this.preferencesProvider = preferencesProvider;
    this.cameraDataManagerProvider = cameraDataManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DefaultOwlrServiceManager get() {
    // Each provider's get() runs now, in argument order. Retrofit goes through DoubleCheck.lazy
    // instead, so it is built only when the manager first asks for it, and that one instance is
    // kept.
    return new DefaultOwlrServiceManager(owlrServiceProvider.get(), dagger.internal.DoubleCheck.lazy(retrofitProvider),
        environmentProvider.get(), preferencesProvider.get(), cameraDataManagerProvider.get(), analyticsProvider.get());
  }

  /**
   * A static creator; it only stores the providers, so nothing is built until get().
   */
  public static dagger.internal.Factory<DefaultOwlrServiceManager> newInstance(javax.inject.Provider<OwlrApi> owlrServiceProvider,
      javax.inject.Provider<Retrofit> retrofitProvider,
      javax.inject.Provider<EnvironmentProvider> environmentProvider,
      javax.inject.Provider<UserPreferences> preferencesProvider,
      javax.inject.Provider<CameraServiceApi> cameraDataManagerProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
    return new OwlrDeviceManagerFactory(owlrServiceProvider, retrofitProvider, environmentProvider, preferencesProvider,
        cameraDataManagerProvider, analyticsProvider);
  }
}
