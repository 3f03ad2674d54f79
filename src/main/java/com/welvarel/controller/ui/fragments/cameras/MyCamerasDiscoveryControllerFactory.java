/*
 * Builds MyCamerasDiscoveryController objects. Each get() resolves seven providers at once and
 * wraps the activity navigator provider in a lazy handle. It passes all eight values to the
 * constructor, then applies member injection and returns the object. The constructor and the
 * static create only store the providers. createDiscoveryController is an alias for get(), so
 * every call yields a new controller.
 */
package com.welvarel.controller.ui.fragments.cameras;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.discovery.CameraDiscoverer;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.db.Database;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.home.HomeActivity.ActivityArgs;
import com.welvarel.ui.activities.a.ActivityState;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MyCamerasDiscoveryControllerFactory
    implements Factory<MyCamerasDiscoveryController> {
  private static final boolean $assertionsOff = true;

  /**
   * Run on each new controller after construction to fill anything it declares for member
   * injection.
   */
  private final MembersInjector<MyCamerasDiscoveryController> membersInjector;

  private final Provider<ActivityState> activityStateProvider;

  private final Provider<CameraDiscoverer> cameraDiscovererProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<CameraServiceApi> cameraServiceApiProvider;

  /**
   * Not called during get(); it is handed to DoubleCheck.lazy, so the navigator is first requested
   * when the controller first asks the Lazy for it, and that value is cached for later calls on
   * the same handle.
   */
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Supplies the HomeActivity.ActivityArgs value given to the controller's last constructor
   * parameter.
   */
  private final Provider<ActivityArgs> activityArgsProvider;

  /**
   * Takes the injector and the eight providers in constructor-parameter order and stores each one;
   * the guards never throw because $assertionsOff is true.
   */
  public MyCamerasDiscoveryControllerFactory(
      MembersInjector<MyCamerasDiscoveryController> membersInjector,
      Provider<ActivityState> activityStateProvider,
      Provider<CameraDiscoverer> cameraDiscovererProvider,
      Provider<Database> databaseProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<CameraServiceApi> cameraServiceApiProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ActivityArgs> activityArgsProvider) {
    if (!$assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!$assertionsOff && activityStateProvider == null) {
      throw new AssertionError();
    }
    this.activityStateProvider = activityStateProvider;
    if (!$assertionsOff && cameraDiscovererProvider == null) {
      throw new AssertionError();
    }
    this.cameraDiscovererProvider = cameraDiscovererProvider;
    if (!$assertionsOff && databaseProvider == null) {
      throw new AssertionError();
    }
    this.databaseProvider = databaseProvider;
    if (!$assertionsOff && networkMonitorProvider == null) {
      throw new AssertionError();
    }
    this.networkMonitorProvider = networkMonitorProvider;
    if (!$assertionsOff && cameraServiceApiProvider == null) {
      throw new AssertionError();
    }
    this.cameraServiceApiProvider = cameraServiceApiProvider;
    if (!$assertionsOff && activityNavigatorProvider == null) {
      throw new AssertionError();
    }
    this.activityNavigatorProvider = activityNavigatorProvider;
    if (!$assertionsOff && analyticsTrackerProvider == null) {
      throw new AssertionError();
    }
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    if (!$assertionsOff && activityArgsProvider == null) {
      throw new AssertionError();
    }
    this.activityArgsProvider = activityArgsProvider;
  }

  @Override
  public MyCamerasDiscoveryController get() {
    // Providers are queried left to right in parameter order; if one throws, the rest are skipped
    // and no controller is built. Only the navigator is deferred, so its provider runs zero times
    // if the controller never reads it, and at most once per controller otherwise.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MyCamerasDiscoveryController(
            activityStateProvider.get(),
            cameraDiscovererProvider.get(),
            databaseProvider.get(),
            networkMonitorProvider.get(),
            cameraServiceApiProvider.get(),
            DoubleCheck.lazy(activityNavigatorProvider),
            analyticsTrackerProvider.get(),
            activityArgsProvider.get()));
  }

  /**
   * Static entry point matching the constructor; it forwards the nine arguments unchanged.
   */
  public static Factory<MyCamerasDiscoveryController> create(
      MembersInjector<MyCamerasDiscoveryController> membersInjector,
      Provider<ActivityState> activityStateProvider,
      Provider<CameraDiscoverer> cameraDiscovererProvider,
      Provider<Database> databaseProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<CameraServiceApi> cameraServiceApiProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ActivityArgs> activityArgsProvider) {
    return new MyCamerasDiscoveryControllerFactory(
        membersInjector,
        activityStateProvider,
        cameraDiscovererProvider,
        databaseProvider,
        networkMonitorProvider,
        cameraServiceApiProvider,
        activityNavigatorProvider,
        analyticsTrackerProvider,
        activityArgsProvider);
  }

  /**
   * Alias for get(); callers that need one shared controller must keep the result themselves.
   */
  public MyCamerasDiscoveryController createDiscoveryController() { return get(); }
}
