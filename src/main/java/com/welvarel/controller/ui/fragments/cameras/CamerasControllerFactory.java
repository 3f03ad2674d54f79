/*
 * Builds a CameraListFragment for the dependency graph. It keeps one Provider per constructor
 * argument plus a MembersInjector. Each get() pulls a value from every provider, passes the values
 * to the CameraListFragment constructor, then runs member injection on the new object before
 * returning it. The constructor and the static create only store the providers, so nothing is
 * resolved until get() runs. createController is a plain alias for get(), so it also builds a
 * fresh object on every call unless a caller keeps the result.
 */
package com.welvarel.controller.ui.fragments.cameras;

import android.support.v7.widget.RecyclerView.LayoutManager;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.AppRating;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.firebase.FirebaseCameraRepository;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.home.HomeTabFragment;
import com.welvarel.ui.activities.a.ActivityState;
import com.welvarel.ui.base.list.PlaybackListController;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CamerasControllerFactory implements Factory<CameraListFragment> {
  /**
   * Constant true, so every guard of the form !$assertionsOff && x == null below is false at its
   * first operand and never throws; a null provider would only surface as a NullPointerException
   * once get() calls it.
   */
  private static final boolean $assertionsOff = true;

  /**
   * Applied to each object after construction, so anything it declares for member injection is
   * filled in addition to the constructor arguments.
   */
  private final MembersInjector<CameraListFragment> membersInjector;

  /**
   * Each provider below feeds exactly one CameraListFragment constructor parameter and is asked
   * again on every get(), so whether callers share an instance depends on the provider's own
   * scoping, not on this factory.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<ActivityNavigator> navigatorProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<PlaybackListController> playbackListControllerProvider;

  private final Provider<HomeTabFragment> homeTabFragmentProvider;

  private final Provider<LayoutManager> layoutManagerProvider;

  private final Provider<CameraServiceApi> cameraServiceApiProvider;

  private final Provider<AppRating> appRatingProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<FirebaseCameraRepository> firebaseCameraRepositoryProvider;

  private final Provider<ActivityState> activityStateProvider;

  /**
   * Takes the members injector and the twelve providers in the same order as the
   * CameraListFragment constructor parameters, and stores each one without resolving it.
   */
  public CamerasControllerFactory(
      MembersInjector<CameraListFragment> membersInjector,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<ActivityNavigator> navigatorProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<PlaybackListController> playbackListControllerProvider,
      Provider<HomeTabFragment> homeTabFragmentProvider,
      Provider<LayoutManager> layoutManagerProvider,
      Provider<CameraServiceApi> cameraServiceApiProvider,
      Provider<AppRating> appRatingProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<FirebaseCameraRepository> firebaseCameraRepositoryProvider,
      Provider<ActivityState> activityStateProvider) {
    if (!$assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!$assertionsOff && toolbarControllerProvider == null) {
      throw new AssertionError();
    }
    this.toolbarControllerProvider = toolbarControllerProvider;
    if (!$assertionsOff && navigatorProvider == null) {
      throw new AssertionError();
    }
    this.navigatorProvider = navigatorProvider;
    if (!$assertionsOff && networkMonitorProvider == null) {
      throw new AssertionError();
    }
    this.networkMonitorProvider = networkMonitorProvider;
    if (!$assertionsOff && playbackListControllerProvider == null) {
      throw new AssertionError();
    }
    this.playbackListControllerProvider = playbackListControllerProvider;
    if (!$assertionsOff && homeTabFragmentProvider == null) {
      throw new AssertionError();
    }
    this.homeTabFragmentProvider = homeTabFragmentProvider;
    if (!$assertionsOff && layoutManagerProvider == null) {
      throw new AssertionError();
    }
    this.layoutManagerProvider = layoutManagerProvider;
    if (!$assertionsOff && cameraServiceApiProvider == null) {
      throw new AssertionError();
    }
    this.cameraServiceApiProvider = cameraServiceApiProvider;
    if (!$assertionsOff && appRatingProvider == null) {
      throw new AssertionError();
    }
    this.appRatingProvider = appRatingProvider;
    if (!$assertionsOff && analyticsTrackerProvider == null) {
      throw new AssertionError();
    }
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    if (!$assertionsOff && userPreferencesProvider == null) {
      throw new AssertionError();
    }
    this.userPreferencesProvider = userPreferencesProvider;
    if (!$assertionsOff && firebaseCameraRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.firebaseCameraRepositoryProvider = firebaseCameraRepositoryProvider;
    if (!$assertionsOff && activityStateProvider == null) {
      throw new AssertionError();
    }
    this.activityStateProvider = activityStateProvider;
  }

  @Override
  public CameraListFragment get() {
    // Java evaluates the arguments left to right, so the providers are queried in declaration
    // order, from the toolbar controller to the activity state; if one throws, the later providers
    // are not called and no object is built. injectMembers then applies membersInjector to the new
    // object and returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CameraListFragment(
            toolbarControllerProvider.get(),
            navigatorProvider.get(),
            networkMonitorProvider.get(),
            playbackListControllerProvider.get(),
            homeTabFragmentProvider.get(),
            layoutManagerProvider.get(),
            cameraServiceApiProvider.get(),
            appRatingProvider.get(),
            analyticsTrackerProvider.get(),
            userPreferencesProvider.get(),
            firebaseCameraRepositoryProvider.get(),
            activityStateProvider.get()));
  }

  /**
   * Static entry point used in place of the constructor; it forwards all thirteen arguments
   * unchanged and adds no checks of its own.
   */
  public static Factory<CameraListFragment> create(
      MembersInjector<CameraListFragment> membersInjector,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<ActivityNavigator> navigatorProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<PlaybackListController> playbackListControllerProvider,
      Provider<HomeTabFragment> homeTabFragmentProvider,
      Provider<LayoutManager> layoutManagerProvider,
      Provider<CameraServiceApi> cameraServiceApiProvider,
      Provider<AppRating> appRatingProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<FirebaseCameraRepository> firebaseCameraRepositoryProvider,
      Provider<ActivityState> activityStateProvider) {
    return new CamerasControllerFactory(
        membersInjector,
        toolbarControllerProvider,
        navigatorProvider,
        networkMonitorProvider,
        playbackListControllerProvider,
        homeTabFragmentProvider,
        layoutManagerProvider,
        cameraServiceApiProvider,
        appRatingProvider,
        analyticsTrackerProvider,
        userPreferencesProvider,
        firebaseCameraRepositoryProvider,
        activityStateProvider);
  }

  /**
   * Alias for get(): every call constructs and injects a new CameraListFragment.
   */
  public CameraListFragment createController() { return get(); }
}
