package com.welvarel.ui.activities.camerasettings;

import com.welvarel.data.WorldCamera;
import com.welvarel.io.managers.WorldCameraManager;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

/**
 * Factory for CameraSettingsController that draws all seven constructor dependencies from
 * providers on each call and then runs the members injector on the result.
 */
public final class CameraSettingsModelFactory implements a.a.d_2<CameraSettingsController> {
  private static final boolean assertionsOff = true;
  private final a.b_2<CameraSettingsController> membersInjector;

  private final javax.a.a_2<WorldCamera> cameraProvider;

  private final javax.a.a_2<ActivityNavigator> dialogsProvider;

  private final javax.a.a_2<ToolbarController> activityHelperProvider;

  private final javax.a.a_2<WorldCameraManager> managerProvider;

  private final javax.a.a_2<CameraNameController> presenterProvider;

  private final javax.a.a_2<VideoUrlController> screenProvider;

  private final javax.a.a_2<LocationSettingsActivity> routerProvider;

  public CameraSettingsModelFactory(final a.b_2<CameraSettingsController>
      membersInjector, final javax.a.a_2<WorldCamera> cameraProvider, final javax.a.a_2<ActivityNavigator>
      dialogsProvider, final javax.a.a_2<ToolbarController> activityHelperProvider, final
  javax.a.a_2<WorldCameraManager>
      managerProvider, final javax.a.a_2<CameraNameController> presenterProvider, final javax.a.a_2<VideoUrlController>
      screenProvider, final javax.a.a_2<LocationSettingsActivity> routerProvider) {
    // None of these null checks ever fire, because assertionsOff is always true. A missing
    // provider only surfaces as a NullPointerException inside b().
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
   * toolbar, manager, name controller, URL controller, then location activity. Each provider's b()
   * is called again every time, so unscoped dependencies are new per controller.
   */
  @Override public CameraSettingsController b() {
    return a.a.f.a(
        membersInjector, new CameraSettingsController(cameraProvider.b(), dialogsProvider.b(),
          activityHelperProvider.b(), managerProvider.b(), presenterProvider.b(), screenProvider.b
             (), routerProvider.b()));
  }

  /**
   * Static entry point that mirrors the constructor; it adds no checks of its own.
   */
  public static a.a.d_2<CameraSettingsController> create(
      final a.b_2<CameraSettingsController> membersInjector, final javax.a.a_2<WorldCamera> cameraProvider,
      final javax.a.a_2<ActivityNavigator> dialogsProvider, final javax.a.a_2<ToolbarController>
      activityHelperProvider, final javax.a.a_2<WorldCameraManager>
      managerProvider, final javax.a.a_2<CameraNameController> presenterProvider, final javax.a.a_2<VideoUrlController>
      screenProvider, final javax.a.a_2<LocationSettingsActivity> routerProvider) {
    return new CameraSettingsModelFactory(membersInjector, cameraProvider, dialogsProvider,
        activityHelperProvider, managerProvider, presenterProvider, screenProvider, routerProvider);
  }
}
