/*
 * Holds a members injector and six dependency providers, from which a Dagger graph obtains
 * ExternalHostController objects. The constructor and create only store these references, so no
 * dependency is resolved until get(). Nothing is kept between calls, so two get() calls give two
 * controllers unless a caller wraps this factory in a scoping provider such as DoubleCheck.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;

/**
 * Creates a new ExternalHostController on each get() call and applies member injection through MembersInjectors.injectMembers.
 */
public final class ExternalHostController_Factory implements dagger.internal.Factory<ExternalHostController> {
  /**
   * Applied to each controller after its constructor returns inside get().
   */
  private final dagger.MembersInjector<ExternalHostController> membersInjector;

  /**
   * The value it supplies goes to the controller's constructor, whose Kotlin check rejects null.
   */
  private final javax.inject.Provider<String> cameraId;

  private final javax.inject.Provider<com.welvarel.discovery.NetworkMonitor> networkStateManager;

  private final javax.inject.Provider<com.welvarel.ui.activities.ActivityNavigator> navigationController;

  private final javax.inject.Provider<CameraServiceApi> dataManager;

  private final javax.inject.Provider<CameraScriptPlayer> scriptPlayer;

  private final javax.inject.Provider<ToolbarController> toolbarController;

  /**
   * Always true, so every !$assertionsOff guard in the constructor short-circuits; a null provider
   * is stored as given and fails with NullPointerException when get() calls it.
   */
  private static final boolean $assertionsOff;

  static {
    $assertionsOff = true;
  }

  /**
   * Calls no provider; it only records the references.
   */
  public ExternalHostController_Factory(dagger.MembersInjector<ExternalHostController> injector, javax.inject.Provider<String> cameraIdProvider, javax.inject.Provider<com.welvarel.discovery.NetworkMonitor> networkStateManagerProvider, javax.inject.Provider<com.welvarel.ui.activities.ActivityNavigator> navigationControllerProvider, javax.inject.Provider<CameraServiceApi> dataManagerProvider, javax.inject.Provider<CameraScriptPlayer> scriptPlayerProvider, javax.inject.Provider<ToolbarController> toolbarControllerProvider) {  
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

  /**
   * Member injection runs only after construction, so the controller's constructor never sees
   * injected fields.
   */
  @Override
  public ExternalHostController get() {  
    // Arguments are resolved in the constructor's parameter order, and every provider is called on
    // each get().
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
    new ExternalHostController(cameraId.get(), networkStateManager.get(), navigationController.get(), dataManager.get(), scriptPlayer.get(), toolbarController.get())
  );
  }
  /**
   * Equivalent to the constructor, with the same argument order and no caching.
   */
  public static dagger.internal.Factory<ExternalHostController> create(dagger.MembersInjector<ExternalHostController> injector, javax.inject.Provider<String> cameraIdProvider, javax.inject.Provider<com.welvarel.discovery.NetworkMonitor> networkStateManagerProvider, javax.inject.Provider<com.welvarel.ui.activities.ActivityNavigator> navigationControllerProvider, javax.inject.Provider<CameraServiceApi> dataManagerProvider, javax.inject.Provider<CameraScriptPlayer> scriptPlayerProvider, javax.inject.Provider<ToolbarController> toolbarControllerProvider) {  
    return new ExternalHostController_Factory(injector, cameraIdProvider, networkStateManagerProvider, navigationControllerProvider, dataManagerProvider, scriptPlayerProvider, toolbarControllerProvider);
  }
}
