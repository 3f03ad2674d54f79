package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.RemoteConfigManager;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.activities.camerasettings.FragmentNavigator;
import com.welvarel.camera.HookRegistry;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

/**
 * Creates a new CameraSettingsPresenter on each b() call, then runs member injection on it through
 * f.a.
 */
public final class CameraSettingsHostController_Factory implements a.a.d_2<CameraSettingsPresenter> {
  private final a.b_2<CameraSettingsPresenter> membersInjector;

  private final javax.a.a_2<CameraServiceApi> dataManager;

  private final javax.a.a_2<String> cameraId;

  private final javax.a.a_2<ToolbarController> toolbarController;

  private final javax.a.a_2<ActivityNavigator> navigationController;

  private final javax.a.a_2<FragmentNavigator> fragmentNavigator;

  private final javax.a.a_2<RemoteConfigManager> remoteConfigManager;

  private final javax.a.a_2<SubscriptionBilling> subscriptionBilling;

  private final javax.a.a_2<AnalyticsTracker> analyticsTracker;

  private final javax.a.a_2<HookRegistry> hookRegistry;

  private static final boolean $assertionsOff;

  static {
    // Always true, so none of the constructor's null checks on the providers run.
    $assertionsOff = true;
  }

  public CameraSettingsHostController_Factory(a.b_2<CameraSettingsPresenter> injector, javax.a.a_2<CameraServiceApi> dataManagerProvider, javax.a.a_2<String> cameraIdProvider, javax.a.a_2<ToolbarController> toolbarControllerProvider, javax.a.a_2<ActivityNavigator> navigationControllerProvider, javax.a.a_2<FragmentNavigator> fragmentNavigatorProvider, javax.a.a_2<RemoteConfigManager> remoteConfigManagerProvider, javax.a.a_2<SubscriptionBilling> subscriptionBillingProvider, javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider, javax.a.a_2<HookRegistry> hookRegistryProvider) {  
    if (!$assertionsOff && injector == null) {
      throw new AssertionError();
    }
    membersInjector = injector;

    if (!$assertionsOff && dataManagerProvider == null) {
      throw new AssertionError();
    }
    dataManager = dataManagerProvider;

    if (!$assertionsOff && cameraIdProvider == null) {
      throw new AssertionError();
    }
    cameraId = cameraIdProvider;

    if (!$assertionsOff && toolbarControllerProvider == null) {
      throw new AssertionError();
    }
    toolbarController = toolbarControllerProvider;

    if (!$assertionsOff && navigationControllerProvider == null) {
      throw new AssertionError();
    }
    navigationController = navigationControllerProvider;

    if (!$assertionsOff && fragmentNavigatorProvider == null) {
      throw new AssertionError();
    }
    fragmentNavigator = fragmentNavigatorProvider;

    if (!$assertionsOff && remoteConfigManagerProvider == null) {
      throw new AssertionError();
    }
    remoteConfigManager = remoteConfigManagerProvider;

    if (!$assertionsOff && subscriptionBillingProvider == null) {
      throw new AssertionError();
    }
    subscriptionBilling = subscriptionBillingProvider;

    if (!$assertionsOff && analyticsTrackerProvider == null) {
      throw new AssertionError();
    }
    analyticsTracker = analyticsTrackerProvider;

    if (!$assertionsOff && hookRegistryProvider == null) {
      throw new AssertionError();
    }
    hookRegistry = hookRegistryProvider;
  }

  @Override
  public CameraSettingsPresenter b() {  
    // Every provider except subscriptionBilling is resolved eagerly here; that one is passed
    // through c_2.b and is not resolved at construction.
    return a.a.f.a(
        membersInjector,
    new CameraSettingsPresenter(dataManager.b(), cameraId.b(), toolbarController.b(), navigationController.b(), fragmentNavigator.b(), remoteConfigManager.b(), a.a.c_2.b(subscriptionBilling), analyticsTracker.b(), hookRegistry.b())
  );
  }
  /**
   * Static entry point used by components; each call returns a new factory with no cached
   * presenter.
   */
  public static a.a.d_2<CameraSettingsPresenter> create(a.b_2<CameraSettingsPresenter> injector, javax.a.a_2<CameraServiceApi> dataManagerProvider, javax.a.a_2<String> cameraIdProvider, javax.a.a_2<ToolbarController> toolbarControllerProvider, javax.a.a_2<ActivityNavigator> navigationControllerProvider, javax.a.a_2<FragmentNavigator> fragmentNavigatorProvider, javax.a.a_2<RemoteConfigManager> remoteConfigManagerProvider, javax.a.a_2<SubscriptionBilling> subscriptionBillingProvider, javax.a.a_2<AnalyticsTracker> analyticsTrackerProvider, javax.a.a_2<HookRegistry> hookRegistryProvider) {  
    return new CameraSettingsHostController_Factory(injector, dataManagerProvider, cameraIdProvider, toolbarControllerProvider, navigationControllerProvider, fragmentNavigatorProvider, remoteConfigManagerProvider, subscriptionBillingProvider, analyticsTrackerProvider, hookRegistryProvider);
  }
}
