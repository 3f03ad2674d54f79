/*
 * Factory that yields the Activity from an ActivityModule. Every get() returns the module's stored
 * instance, and a null from the module becomes a NullPointerException with the message shown.
 */
package com.welvarel.controller.ui.activities.onboarding;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModuleProvideActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  @Override
  public Activity get() {
    return provideActivity();
  }

  public ActivityModuleProvideActivityFactory(ActivityModule module) {
    // This check runs only when the JVM has assertions enabled; with them off, a null module fails
    // later, on the first get().
    assert module != null;
    this.module = module;
  }

  public Activity provideActivity() {
    return Preconditions.checkNotNull(
            module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModuleProvideActivityFactory(module);
  }
}
