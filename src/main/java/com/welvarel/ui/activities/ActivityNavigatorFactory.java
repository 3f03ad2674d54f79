/*
 * Dagger factory that builds a fresh ActivityNavigator on every get(), wrapping whatever activity
 * the provider returns at that moment; the assert rejects a null provider only when assertions are
 * enabled.
 */
package com.welvarel.ui.activities;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityNavigatorFactory implements Factory<ActivityNavigator> {
  private final Provider<Activity> activityProvider;

  public ActivityNavigatorFactory(Provider<Activity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityNavigator get() {
    return new ActivityNavigator(activityProvider.get());
  }

  public static Factory<ActivityNavigator> create(Provider<Activity> activityProvider) {
    return new ActivityNavigatorFactory(activityProvider);
  }

}
