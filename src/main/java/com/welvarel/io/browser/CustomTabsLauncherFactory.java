/*
 * Dagger factory that wraps the Activity from activityProvider in a new CustomTabsLauncher on
 * every get. No instance is kept, so each caller receives its own launcher.
 */
package com.welvarel.io.browser;

import dagger.internal.Factory;

import android.app.Activity;

import javax.inject.Provider;

public final class CustomTabsLauncherFactory implements Factory<CustomTabsLauncher> {
  private final Provider<Activity> activityProvider;

  public CustomTabsLauncherFactory(Provider<Activity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public CustomTabsLauncher get() {  
    return new CustomTabsLauncher(activityProvider.get());
  }

  public static Factory<CustomTabsLauncher> create(Provider<Activity> activityProvider) {  
    return new CustomTabsLauncherFactory(activityProvider);
  }
}
