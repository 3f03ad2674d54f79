/*
 * Supplies the settings screen's Activity to the dependency graph by reading it from
 * CameraSettingsModule on every get() call.
 */
package com.welvarel.ui.activities.camerasettings;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
  private final CameraSettingsModule module;

  public ActivityProvider(CameraSettingsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    // Throws NullPointerException with this message when the module holds a null activity, so
    // consumers never receive null.
    return Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(CameraSettingsModule module) {
    return new ActivityProvider(module);
  }
}
