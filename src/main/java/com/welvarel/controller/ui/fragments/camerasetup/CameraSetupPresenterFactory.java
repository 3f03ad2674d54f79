/*
 * Builds a CameraAccessFragment from seven providers, then runs a members injector on it before
 * returning it. Each get() asks every provider for a value and creates a new instance, so any
 * reuse is left to a wrapper such as DoubleCheck. The constructor takes its arguments by position,
 * so the order in get() must match CameraAccessFragment's constructor exactly.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.io.managers.CameraConfigLoader;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CameraSetupPresenterFactory implements Factory<CameraAccessFragment> {
  /**
   * Runs on each new instance after construction; a noOp injector makes this step do nothing.
   */
  private final MembersInjector<CameraAccessFragment> presenterInjector;

  private final Provider<CameraServiceApi> cameraDataManagerProvider;

  private final Provider<SetupSettings> cameraIdCallbacksProvider;

  private final Provider<ScreenNavigator> setupCallbackProvider;

  private final Provider<ToolbarController> activityProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<CameraConfigLoader> storageProvider;

  /**
   * Supplies the ScriptResultTransformer interface, which CameraMirrorFlipOperator implements, so
   * any implementation can be bound here.
   */
  private final Provider<ScriptResultTransformer> scriptTransformProvider;

  public CameraSetupPresenterFactory(
      MembersInjector<CameraAccessFragment> presenterInjector,
      Provider<CameraServiceApi> cameraDataManagerProvider,
      Provider<SetupSettings> cameraIdCallbacksProvider,
      Provider<ScreenNavigator> setupCallbackProvider,
      Provider<ToolbarController> activityProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CameraConfigLoader> storageProvider,
      Provider<ScriptResultTransformer> scriptTransformProvider) {
    // Each assert only fires with JVM assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException inside get().
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert cameraDataManagerProvider != null;
    this.cameraDataManagerProvider = cameraDataManagerProvider;
    assert cameraIdCallbacksProvider != null;
    this.cameraIdCallbacksProvider = cameraIdCallbacksProvider;
    assert setupCallbackProvider != null;
    this.setupCallbackProvider = setupCallbackProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert scriptTransformProvider != null;
    this.scriptTransformProvider = scriptTransformProvider;
  }

  @Override
  public CameraAccessFragment get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object, so callers receive it fully injected.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new CameraAccessFragment(
            cameraDataManagerProvider.get(),
            cameraIdCallbacksProvider.get(),
            setupCallbackProvider.get(),
            activityProvider.get(),
            analyticsProvider.get(),
            storageProvider.get(),
            scriptTransformProvider.get()));
  }

  /**
   * Same as the constructor; the arguments must be given in the same order as the constructor's.
   */
  public static Factory<CameraAccessFragment> create(
      MembersInjector<CameraAccessFragment> presenterInjector,
      Provider<CameraServiceApi> cameraDataManagerProvider,
      Provider<SetupSettings> cameraIdCallbacksProvider,
      Provider<ScreenNavigator> setupCallbackProvider,
      Provider<ToolbarController> activityProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<CameraConfigLoader> storageProvider,
      Provider<ScriptResultTransformer> scriptTransformProvider) {
    return new CameraSetupPresenterFactory(
        presenterInjector,
        cameraDataManagerProvider,
        cameraIdCallbacksProvider,
        setupCallbackProvider,
        activityProvider,
        analyticsProvider,
        storageProvider,
        scriptTransformProvider);
  }
}
