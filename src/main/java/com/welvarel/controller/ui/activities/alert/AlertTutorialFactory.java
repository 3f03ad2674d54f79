/*
 * Dagger factory whose get() builds a new AlertTutorial each time, from the Activity provider it
 * keeps.
 */
package com.welvarel.controller.ui.activities.alert;

import android.app.Activity;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The factory to generate new {@link AlertTutorial} instances.
 */
public final class AlertTutorialFactory implements Factory<AlertTutorial> {
  private final Provider<Activity> activityProvider;

  public AlertTutorialFactory(Provider<Activity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public AlertTutorial get() {
    // DoubleCheck.lazy wraps the provider, so each tutorial fetches the activity on its first
    // activity.get() and then reuses it.
    return new AlertTutorial(dagger.internal.DoubleCheck.lazy(activityProvider));
  }

  public static Factory<AlertTutorial> create(Provider<Activity> activityProvider) {
    return new AlertTutorialFactory(activityProvider);
  }
}
