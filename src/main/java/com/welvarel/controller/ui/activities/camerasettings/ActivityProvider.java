/*
 * Supplies the Activity held by a CameraPasswordChangeModule to the dependency graph, reading it
 * from the module on each get().
 */
package com.welvarel.controller.ui.activities.camerasettings;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the password-change module's activity.
 */
public final class ActivityProvider implements Factory<Activity> {
  private final CameraPasswordChangeModule module;

  public ActivityProvider(CameraPasswordChangeModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // checkNotNull throws a NullPointerException with this message when the module holds null, so
    // no consumer is ever handed a null Activity.
    return Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(CameraPasswordChangeModule module) {
    return new ActivityProvider(module);
  }
}
