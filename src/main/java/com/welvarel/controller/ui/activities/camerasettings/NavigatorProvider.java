/*
 * Supplies the settings activity held by a CameraSettingsModule typed as a FragmentNavigator, the
 * interface through which settings pages are opened; a null activity makes get() throw rather than
 * return null.
 */
package com.welvarel.controller.ui.activities.camerasettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the settings screen, which shows the pages.
 */
public final class NavigatorProvider implements Factory<FragmentNavigator> {
  private final CameraSettingsModule module;

  public NavigatorProvider(CameraSettingsModule module) {
    this.module = module;
  }

  @Override
  public FragmentNavigator get() {
    return Preconditions.checkNotNull(module.getNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentNavigator> create(CameraSettingsModule module) {
    return new NavigatorProvider(module);
  }
}
