/*
 * Dagger factory that returns AnalyticsModule.provideTracker's result, calling it on every get(),
 * so each call yields a newly built tracker.
 */
package com.welvarel.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final AnalyticsModule module;

  public AnalyticsTrackerFactory(AnalyticsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AnalyticsTracker get() {
    // Dagger's Preconditions throws a NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(module.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(AnalyticsModule module) {
    return new AnalyticsTrackerFactory(module);
  }
}
