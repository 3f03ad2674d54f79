package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;

/**
 * Creates a new ExternalHostController on each b() call and applies member injection through f.a.
 */
public final class ExternalHostController_Factory implements a.a.d_2<ExternalHostController> {
  private final a.b_2<ExternalHostController> membersInjector;

  private final javax.a.a_2<String> cameraId;

  private final javax.a.a_2<com.welvarel.discovery.NetworkMonitor> networkStateManager;

  private final javax.a.a_2<com.welvarel.ui.activities.ActivityNavigator> navigationController;

  private final javax.a.a_2<CameraServiceApi> dataManager;

  private final javax.a.a_2<CameraScriptPlayer> scriptPlayer;

  private final javax.a.a_2<ToolbarController> toolbarController;

  private static final boolean $assertionsOff;

  static {
    // Always true, so every constructor assertion below is skipped.
    $assertionsOff = true;
  }

  public ExternalHostController_Factory(a.b_2<ExternalHostController> injector, javax.a.a_2<String> cameraIdProvider, javax.a.a_2<com.welvarel.discovery.NetworkMonitor> networkStateManagerProvider, javax.a.a_2<com.welvarel.ui.activities.ActivityNavigator> navigationControllerProvider, javax.a.a_2<CameraServiceApi> dataManagerProvider, javax.a.a_2<CameraScriptPlayer> scriptPlayerProvider, javax.a.a_2<ToolbarController> toolbarControllerProvider) {  
    if (!$assertionsOff && injector == null) {
      throw new AssertionError();
    }
    membersInjector = injector;

    if (!$assertionsOff && cameraIdProvider == null) {
      throw new AssertionError();
    }
    cameraId = cameraIdProvider;

    if (!$assertionsOff && networkStateManagerProvider == null) {
      throw new AssertionError();
    }
    networkStateManager = networkStateManagerProvider;

    if (!$assertionsOff && navigationControllerProvider == null) {
      throw new AssertionError();
    }
    navigationController = navigationControllerProvider;

    if (!$assertionsOff && dataManagerProvider == null) {
      throw new AssertionError();
    }
    dataManager = dataManagerProvider;

    if (!$assertionsOff && scriptPlayerProvider == null) {
      throw new AssertionError();
    }
    scriptPlayer = scriptPlayerProvider;

    if (!$assertionsOff && toolbarControllerProvider == null) {
      throw new AssertionError();
    }
    toolbarController = toolbarControllerProvider;
  }

  @Override
  public ExternalHostController b() {  
    // Arguments are resolved in the constructor's parameter order, and every provider is called on
    // each b().
    return a.a.f.a(
        membersInjector,
    new ExternalHostController(cameraId.b(), networkStateManager.b(), navigationController.b(), dataManager.b(), scriptPlayer.b(), toolbarController.b())
  );
  }
  /**
   * Static entry point; the provider order must match the constructor.
   */
  public static a.a.d_2<ExternalHostController> create(a.b_2<ExternalHostController> injector, javax.a.a_2<String> cameraIdProvider, javax.a.a_2<com.welvarel.discovery.NetworkMonitor> networkStateManagerProvider, javax.a.a_2<com.welvarel.ui.activities.ActivityNavigator> navigationControllerProvider, javax.a.a_2<CameraServiceApi> dataManagerProvider, javax.a.a_2<CameraScriptPlayer> scriptPlayerProvider, javax.a.a_2<ToolbarController> toolbarControllerProvider) {  
    return new ExternalHostController_Factory(injector, cameraIdProvider, networkStateManagerProvider, navigationControllerProvider, dataManagerProvider, scriptPlayerProvider, toolbarControllerProvider);
  }
}
