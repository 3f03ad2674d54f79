/*
 * Supplies the Activity held by a CameraSettingsModule, read from the module on each get(), and
 * throws a NullPointerException with a fixed message if the module holds null.
 */
package com.welvarel.controller.ui.activities.camerasettings;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the settings screen.
 */
public final class CameraSettingsActivityProvider implements Factory<Activity> {
  private final CameraSettingsModule module;

  public CameraSettingsActivityProvider(CameraSettingsModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(CameraSettingsModule module) {
    return new CameraSettingsActivityProvider(module);
  }
}
