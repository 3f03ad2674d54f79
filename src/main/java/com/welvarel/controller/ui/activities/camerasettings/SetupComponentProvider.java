/*
 * Supplies the same settings activity from a CameraSettingsModule typed as a ScreenNavigator, so
 * setup pages written against that interface navigate inside the settings screen; each get() reads
 * the module and rejects null with a NullPointerException.
 */
package com.welvarel.controller.ui.activities.camerasettings;

import com.welvarel.controller.ui.activities.setup.ScreenNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the settings screen as the screen navigator of the setup pages it reuses.
 */
public final class SetupComponentProvider implements Factory<ScreenNavigator> {
  private final CameraSettingsModule module;

  public SetupComponentProvider(CameraSettingsModule module) {
    this.module = module;
  }

  @Override
  public ScreenNavigator get() {
    return Preconditions.checkNotNull(module.getNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ScreenNavigator> create(CameraSettingsModule module) {
    return new SetupComponentProvider(module);
  }
}
