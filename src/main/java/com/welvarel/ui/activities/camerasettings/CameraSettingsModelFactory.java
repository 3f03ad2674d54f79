/*
 * Builds CameraSettingsController instances for dependency injection. It holds one provider for
 * each constructor argument plus a members injector. On each get() it pulls a value from every
 * provider, constructs the controller, then runs member injection on it before returning it. The
 * constructor only stores the providers, and the static create method just forwards to it.
 */
package com.welvarel.ui.activities.camerasettings;

import com.welvarel.data.WorldCamera;
import com.welvarel.io.managers.WorldCameraManager;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

public final class CameraSettingsModelFactory implements dagger.internal.Factory<CameraSettingsController> {
  private static final boolean assertionsOff = true;
  /**
   * Applied in get() only after the constructor has returned, so any injected members are set on a
   * fully constructed controller.
   */
  private final dagger.MembersInjector<CameraSettingsController> membersInjector;

  /**
   * Supplies the WorldCamera passed as the first constructor argument; whether repeated get()
   * calls share one camera depends only on this provider.
   */
  private final javax.inject.Provider<WorldCamera> cameraProvider;

  private final javax.inject.Provider<ActivityNavigator> dialogsProvider;

  private final javax.inject.Provider<ToolbarController> activityHelperProvider;

  private final javax.inject.Provider<WorldCameraManager> managerProvider;

  private final javax.inject.Provider<CameraNameController> presenterProvider;

  private final javax.inject.Provider<VideoUrlController> screenProvider;

  /**
   * Field names do not follow the provided types, e.g. dialogsProvider yields an ActivityNavigator
   * and routerProvider yields the LocationSettingsActivity passed last; the generic type, not the
   * name, decides which constructor slot each provider feeds.
   */
  private final javax.inject.Provider<LocationSettingsActivity> routerProvider;

  /**
   * Stores each provider without calling it, so nothing is created until get() runs.
   */
  public CameraSettingsModelFactory(final dagger.MembersInjector<CameraSettingsController>
      membersInjector, final javax.inject.Provider<WorldCamera> cameraProvider, final javax.inject.Provider<ActivityNavigator>
      dialogsProvider, final javax.inject.Provider<ToolbarController> activityHelperProvider, final
  javax.inject.Provider<WorldCameraManager>
      managerProvider, final javax.inject.Provider<CameraNameController> presenterProvider, final javax.inject.Provider<VideoUrlController>
      screenProvider, final javax.inject.Provider<LocationSettingsActivity> routerProvider) {
    // None of these null checks ever fire, because assertionsOff is always true. A missing
    // provider only surfaces as a NullPointerException inside get().
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && cameraProvider == null) {
      throw new AssertionError();
    }
    this.cameraProvider = cameraProvider;
    if (!assertionsOff && dialogsProvider == null) {
      throw new AssertionError();
    }
    this.dialogsProvider = dialogsProvider;
    if (!assertionsOff && activityHelperProvider == null) {
      throw new AssertionError();
    }
    this.activityHelperProvider = activityHelperProvider;
    if (!assertionsOff && managerProvider == null) {
      throw new AssertionError();
    }
    this.managerProvider = managerProvider;
    if (!assertionsOff && presenterProvider == null) {
      throw new AssertionError();
    }
    this.presenterProvider = presenterProvider;
    if (!assertionsOff && screenProvider == null) {
      throw new AssertionError();
    }
    this.screenProvider = screenProvider;
    if (!assertionsOff && routerProvider == null) {
      throw new AssertionError();
    }
    this.routerProvider = routerProvider;
  }

  /**
   * The argument order must match the CameraSettingsController constructor: camera, navigator,
   * toolbar, manager, name controller, URL controller, then location activity. Each provider's get()
   * is called again every time, so unscoped dependencies are new per controller.
   */
  @Override public CameraSettingsController get() {
    // MembersInjectors.injectMembers runs the injector on the new controller and returns that same
    // instance, so the caller receives the controller with its injected members already set.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new CameraSettingsController(cameraProvider.get(), dialogsProvider.get(),
          activityHelperProvider.get(), managerProvider.get(), presenterProvider.get(), screenProvider.get
             (), routerProvider.get()));
  }

  /**
   * Static entry point taking the parameters in the same order as the constructor; it forwards
   * them without further checks.
   */
  public static dagger.internal.Factory<CameraSettingsController> create(
      final dagger.MembersInjector<CameraSettingsController> membersInjector, final javax.inject.Provider<WorldCamera> cameraProvider,
      final javax.inject.Provider<ActivityNavigator> dialogsProvider, final javax.inject.Provider<ToolbarController>
      activityHelperProvider, final javax.inject.Provider<WorldCameraManager>
      managerProvider, final javax.inject.Provider<CameraNameController> presenterProvider, final javax.inject.Provider<VideoUrlController>
      screenProvider, final javax.inject.Provider<LocationSettingsActivity> routerProvider) {
    return new CameraSettingsModelFactory(membersInjector, cameraProvider, dialogsProvider,
        activityHelperProvider, managerProvider, presenterProvider, screenProvider, routerProvider);
  }
}
