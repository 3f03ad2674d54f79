/*
 * Builds a FindCameraController by taking one value from each of seven providers, passing them to
 * its constructor and then running the supplied members injector on the new object. The get and
 * createController methods do the same thing, so every call creates a fresh controller. Sharing
 * comes only from an outer DoubleCheck wrapper, like the one DaggerFindCamerasComponent puts
 * around this factory. The static create method is the entry point used when wiring the component.
 */
package com.welvarel.controller.ui.activities.find;

import android.app.Activity;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindCameraControllerFactory implements Factory<FindCameraController> {
  private final MembersInjector<FindCameraController> membersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CameraServiceApi> cameraServiceApiProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public FindCameraControllerFactory(
      MembersInjector<FindCameraController> membersInjector,
      Provider<Activity> activityProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CameraServiceApi> cameraServiceApiProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    // These asserts run only with assertions enabled; without them a null provider is stored and
    // fails with NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;
    assert toolbarControllerProvider != null;
    this.toolbarControllerProvider = toolbarControllerProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert cameraServiceApiProvider != null;
    this.cameraServiceApiProvider = cameraServiceApiProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public FindCameraController get() {
    return createController();
  }

  /**
   * The providers are read left to right in constructor order, so the activity is fetched first;
   * if any of them throws, no controller is built. MembersInjectors.injectMembers returns the same
   * instance after injection, which with a noOp injector is simply the constructed object.
   */
  public FindCameraController createController() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new FindCameraController(
            activityProvider.get(),
            networkMonitorProvider.get(),
            activityNavigatorProvider.get(),
            toolbarControllerProvider.get(),
            analyticsTrackerProvider.get(),
            cameraServiceApiProvider.get(),
            userPreferencesProvider.get()));
  }

  public static Factory<FindCameraController> create(
      MembersInjector<FindCameraController> membersInjector,
      Provider<Activity> activityProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CameraServiceApi> cameraServiceApiProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new FindCameraControllerFactory(
        membersInjector,
        activityProvider,
        networkMonitorProvider,
        activityNavigatorProvider,
        toolbarControllerProvider,
        analyticsTrackerProvider,
        cameraServiceApiProvider,
        userPreferencesProvider);
  }
}
