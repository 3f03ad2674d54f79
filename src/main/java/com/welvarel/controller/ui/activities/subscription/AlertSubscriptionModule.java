/*
 * Provides the subscription screen's dependencies from one activity and camera id: the activity
 * itself, its support fragment manager, a new UiQueue per call, the camera id, and the navigator
 * interface bound to its SubscriptionNavigatorImpl.
 */
package com.welvarel.controller.ui.activities.subscription;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.welvarel.controller.ui.activities.setup.UiQueue;

public final class AlertSubscriptionModule {
  private final AlertSubscriptionActivity activity;
  private final String cameraId;

  public AlertSubscriptionModule(AlertSubscriptionActivity activity, String cameraId) {
    super();
    this.activity = activity;
    this.cameraId = cameraId;
  }

  public Activity provideActivity() {
    return activity;
  }

  public FragmentManager provideFragmentManager() {
    // The manager is read from the activity at call time rather than stored, so it reflects the
    // activity's current fragment manager.
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    return fragmentManager;
  }

  public UiQueue provideActivityUiQueue() {
    return new UiQueue();
  }

  public SubscriptionNavigator providePageController(
      SubscriptionNavigator.SubscriptionNavigatorImpl pageController) {
    return pageController;
  }

  public String provideCameraId() {
    return cameraId;
  }
}
