/*
 * Dagger factory for the AnalyticsComponent. Each get() reads the Application and an
 * AnalyticsComponent.Builder from their providers and hands both to
 * AnalyticsModule.provideAnalytics. Providers are resolved at get() time, not at construction, so
 * the factory can exist before those values do. A null result is turned into an exception.
 */
package com.welvarel.di;

import android.app.Application;

import com.welvarel.analytics.AnalyticsComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsProviderFactory implements Factory<AnalyticsComponent> {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsComponent.Builder> builderProvider;

  public AnalyticsProviderFactory(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsComponent.Builder> builderProvider) {
    // These asserts run only when the JVM enables assertions; with them off, a null dependency
    // surfaces later at get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  @Override
  public AnalyticsComponent get() {
    return Preconditions.checkNotNull(
        module.provideAnalytics(applicationProvider.get(), builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsComponent> create(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsComponent.Builder> builderProvider) {
    return new AnalyticsProviderFactory(module, applicationProvider, builderProvider);
  }
}
