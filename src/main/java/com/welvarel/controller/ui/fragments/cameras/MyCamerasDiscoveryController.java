package com.welvarel.controller.ui.fragments.cameras;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.discovery.CameraDiscoverer;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.db.Database;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ViewPresenter;
import com.welvarel.ui.activities.a.ActivityState;
import com.welvarel.ui.activities.home.HomeActivity;

import dagger.Lazy;

/**
 * Finding cameras from the "Your cameras" tab: when home was opened to find cameras (the
 * onboarding's "yes, find them"), the camera finder is opened once the tab is shown.
 */
public final class MyCamerasDiscoveryController extends ViewPresenter {
  private final Lazy<ActivityNavigator> navigationController;
  private final HomeActivity.ActivityArgs activityArgs;

  public MyCamerasDiscoveryController(ActivityState activityState, CameraDiscoverer cameraDiscoverer, Database database, NetworkMonitor networkMonitor, CameraServiceApi cameraServiceApi, Lazy<ActivityNavigator> navigationController, AnalyticsTracker analyticsManager, HomeActivity.ActivityArgs activityArgs) {
    this.navigationController = navigationController;
    this.activityArgs = activityArgs;
  }

  @Override
  protected void onViewAttached() {
    if (activityArgs.isEnabled()) {
      activityArgs.disable();
      navigationController.get().openCameraFind();
    }
  }

  @Override
  protected void onViewDetached() {
  }
}
