/*
 * Dagger factory that obtains the AnalyticsTracker through an AnalyticsComponent. Each get() gets
 * the component from its provider, passes it to AnalyticsModule.provideAnalyticsClient and rejects
 * a null result. The AnalyticsModule here resolves to the one in com.welvarel.di, not the
 * same-named class used by com.welvarel.analytics.AnalyticsTrackerFactory.
 */
package com.welvarel.di;

import com.welvarel.analytics.AnalyticsComponent;
import com.welvarel.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TrackerProviderFactory implements Factory<AnalyticsTracker> {
  private final AnalyticsModule module;

  private final Provider<AnalyticsComponent> analyticsProvider;

  public TrackerProviderFactory(AnalyticsModule module,
      Provider<AnalyticsComponent> analyticsProvider) {
    assert module != null;
    this.module = module;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The component provider is asked on every call, so any caching depends on that provider.
    return Preconditions.checkNotNull(
        module.provideAnalyticsClient(analyticsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(AnalyticsModule module,
      Provider<AnalyticsComponent> analyticsProvider) {
    return new TrackerProviderFactory(module, analyticsProvider);
  }
}
