/*
 * Supplies the camera id held by a CameraSettingsModule, read from the module on each get(); a
 * null id makes get() throw a NullPointerException with a fixed message instead of returning null.
 */
package com.welvarel.controller.ui.activities.camerasettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the id of the camera the settings edit.
 */
public final class CameraIdProvider implements Factory<String> {
  private final CameraSettingsModule module;

  public CameraIdProvider(CameraSettingsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(module.getCameraId(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(CameraSettingsModule module) {
    return new CameraIdProvider(module);
  }
}
