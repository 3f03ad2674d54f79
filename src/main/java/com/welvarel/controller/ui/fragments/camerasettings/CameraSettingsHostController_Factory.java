/*
 * Holds a members injector and nine dependency providers, from which a Dagger graph obtains
 * CameraSettingsPresenter objects. create and the public constructor take the same arguments in
 * the same order and only store them, so no dependency is looked up until a presenter is
 * requested. Nothing is cached between requests, so a caller that wants one shared presenter has
 * to wrap this factory in a scoping provider such as DoubleCheck.
 */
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
 * Creates a new CameraSettingsPresenter on each get() call, then runs member injection on it through
 * MembersInjectors.injectMembers.
 */
public final class CameraSettingsHostController_Factory implements dagger.internal.Factory<CameraSettingsPresenter> {
  /**
   * Runs after the presenter's constructor inside get(), so anything it fills is still unset while
   * the constructor executes.
   */
  private final dagger.MembersInjector<CameraSettingsPresenter> membersInjector;

  private final javax.inject.Provider<CameraServiceApi> dataManager;

  private final javax.inject.Provider<String> cameraId;

  private final javax.inject.Provider<ToolbarController> toolbarController;

  private final javax.inject.Provider<ActivityNavigator> navigationController;

  private final javax.inject.Provider<FragmentNavigator> fragmentNavigator;

  private final javax.inject.Provider<RemoteConfigManager> remoteConfigManager;

  /**
   * Handed to the presenter inside a DoubleCheck.lazy wrapper, so this provider is called at most
   * once per presenter, on its first Lazy.get(). Any failure it raises appears then, not during
   * this factory's get().
   */
  private final javax.inject.Provider<SubscriptionBilling> subscriptionBilling;

  private final javax.inject.Provider<AnalyticsTracker> analyticsTracker;

  private final javax.inject.Provider<HookRegistry> hookRegistry;

  /**
   * Always true, so every !$assertionsOff guard in the constructor short-circuits; a null argument
   * is stored as given and only fails once get() uses it.
   */
  private static final boolean $assertionsOff;

  static {
    $assertionsOff = true;
  }

  /**
   * Invokes no provider and only records the references, so building the factory triggers no
   * dependency lookup.
   */
  public CameraSettingsHostController_Factory(dagger.MembersInjector<CameraSettingsPresenter> injector, javax.inject.Provider<CameraServiceApi> dataManagerProvider, javax.inject.Provider<String> cameraIdProvider, javax.inject.Provider<ToolbarController> toolbarControllerProvider, javax.inject.Provider<ActivityNavigator> navigationControllerProvider, javax.inject.Provider<FragmentNavigator> fragmentNavigatorProvider, javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider, javax.inject.Provider<SubscriptionBilling> subscriptionBillingProvider, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<HookRegistry> hookRegistryProvider) {  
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

  /**
   * Arguments go in constructor order: dataManager, cameraId, toolbarController,
   * navigationController, fragmentNavigator, remoteConfigManager, the lazy billing handle,
   * analyticsTracker and hookRegistry, evaluated left to right.
   */
  @Override
  public CameraSettingsPresenter get() {  
    // Every provider except subscriptionBilling is resolved eagerly here; that one is passed
    // through DoubleCheck.lazy and is not resolved at construction.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
    new CameraSettingsPresenter(dataManager.get(), cameraId.get(), toolbarController.get(), navigationController.get(), fragmentNavigator.get(), remoteConfigManager.get(), dagger.internal.DoubleCheck.lazy(subscriptionBilling), analyticsTracker.get(), hookRegistry.get())
  );
  }
  /**
   * Adds nothing over the constructor: same argument order, no checks, no caching.
   */
  public static dagger.internal.Factory<CameraSettingsPresenter> create(dagger.MembersInjector<CameraSettingsPresenter> injector, javax.inject.Provider<CameraServiceApi> dataManagerProvider, javax.inject.Provider<String> cameraIdProvider, javax.inject.Provider<ToolbarController> toolbarControllerProvider, javax.inject.Provider<ActivityNavigator> navigationControllerProvider, javax.inject.Provider<FragmentNavigator> fragmentNavigatorProvider, javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider, javax.inject.Provider<SubscriptionBilling> subscriptionBillingProvider, javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider, javax.inject.Provider<HookRegistry> hookRegistryProvider) {  
    return new CameraSettingsHostController_Factory(injector, dataManagerProvider, cameraIdProvider, toolbarControllerProvider, navigationControllerProvider, fragmentNavigatorProvider, remoteConfigManagerProvider, subscriptionBillingProvider, analyticsTrackerProvider, hookRegistryProvider);
  }
}
