/*
 * Creates a new ChangePasswordController on each get(): it pulls one value from each of six
 * providers, passes them to the constructor in a fixed order, then runs the members injector on
 * the new object so any injected fields are set after construction. No instance is cached here;
 * whether repeated calls share dependencies depends on the providers.
 */
package com.welvarel.controller.ui.activities.camerasettings;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.data.DiscoveredCamera;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Observable;

/**
 * Builds a ChangePasswordController from its six constructor arguments.
 */
public final class CameraPasswordChangeControllerFactory implements Factory<ChangePasswordController> {
  /**
   * Applied only after the constructor returns, so fields it injects are not yet set while the
   * controller's constructor runs.
   */
  private final MembersInjector<ChangePasswordController> membersInjector;
  private final Provider<ToolbarController> toolbarControllerProvider;
  private final Provider<ActivityNavigator> navigationControllerProvider;
  private final Provider<Observable<DiscoveredCamera>> cameraObservableProvider;
  private final Provider<CameraServiceApi> cameraDataManagerProvider;
  private final Provider<CameraScriptPlayer> cameraScriptPlayerProvider;
  private final Provider<AnalyticsTracker> analyticsManagerProvider;

  public CameraPasswordChangeControllerFactory(MembersInjector<ChangePasswordController> membersInjector, Provider<ToolbarController> toolbarControllerProvider, Provider<ActivityNavigator> navigationControllerProvider, Provider<Observable<DiscoveredCamera>> cameraObservableProvider, Provider<CameraServiceApi> cameraDataManagerProvider, Provider<CameraScriptPlayer> cameraScriptPlayerProvider, Provider<AnalyticsTracker> analyticsManagerProvider) {
    this.membersInjector = membersInjector;
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.cameraObservableProvider = cameraObservableProvider;
    this.cameraDataManagerProvider = cameraDataManagerProvider;
    this.cameraScriptPlayerProvider = cameraScriptPlayerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ChangePasswordController get() {
    // The arguments are positional and follow the constructor's order: toolbar, navigator, camera
    // Observable, camera service, script player, analytics; injectMembers returns the same
    // instance it was given, after injecting it.
    return MembersInjectors.injectMembers(membersInjector, new ChangePasswordController(toolbarControllerProvider.get(), navigationControllerProvider.get(), cameraObservableProvider.get(), cameraDataManagerProvider.get(), cameraScriptPlayerProvider.get(), analyticsManagerProvider.get()));
  }

  /**
   * Static factory with the same arguments and order as the constructor.
   */
  public static Factory<ChangePasswordController> create(MembersInjector<ChangePasswordController> membersInjector, Provider<ToolbarController> toolbarControllerProvider, Provider<ActivityNavigator> navigationControllerProvider, Provider<Observable<DiscoveredCamera>> cameraObservableProvider, Provider<CameraServiceApi> cameraDataManagerProvider, Provider<CameraScriptPlayer> cameraScriptPlayerProvider, Provider<AnalyticsTracker> analyticsManagerProvider) {
    return new CameraPasswordChangeControllerFactory(membersInjector, toolbarControllerProvider, navigationControllerProvider, cameraObservableProvider, cameraDataManagerProvider, cameraScriptPlayerProvider, analyticsManagerProvider);
  }
}
