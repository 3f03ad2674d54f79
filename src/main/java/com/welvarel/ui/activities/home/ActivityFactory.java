/*
 * Hands out the Activity held by HomeActivityModule, as a Factory whose get() asks the module
 * again on each call.
 */
package com.welvarel.ui.activities.home;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final HomeActivityModule module;

  public ActivityFactory(HomeActivityModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null from module.activity() makes checkNotNull throw a NullPointerException with this
   * message instead of returning null.
   */
  public Activity provideActivity() {
    return Preconditions.checkNotNull(module.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Activity get() {
    return provideActivity();
  }

  public static Factory<Activity> create(HomeActivityModule module) {
    return new ActivityFactory(module);
  }
}
