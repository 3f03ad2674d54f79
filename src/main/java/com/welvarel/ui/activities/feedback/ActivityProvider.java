/*
 * Adapts FeedBackModule.provideActivity to Dagger's Factory interface so the component can obtain
 * the feedback screen's Activity.
 */
package com.welvarel.ui.activities.feedback;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
  private final FeedBackModule module;

  public ActivityProvider(FeedBackModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity();
  }

  /**
   * Throws NullPointerException with the given message if the module holds a null activity; no
   * caching here, the component wraps this in DoubleCheck.
   */
  public Activity provideActivity() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(FeedBackModule module) {
    return new ActivityProvider(module);
  }
}
