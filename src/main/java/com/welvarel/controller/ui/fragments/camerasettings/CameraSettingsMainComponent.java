/*
 * Builds the graph that injects a CameraSettingsNetworkFragment, drawing every dependency from a
 * parent CameraSettingsComponent. The Builder must receive that parent through setComponent before
 * build(), which otherwise throws IllegalStateException. initialize wraps seven parent getters in
 * provider objects, feeds them to NetworkControllerFactory, caches the result with DoubleCheck and
 * gives the cached provider to NetworkFragmentMembersInjector. inject only forwards to that
 * members injector, and each new component instance starts with its own cache.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsComponent;
import com.welvarel.controller.ui.activities.camerasettings.FragmentNavigator;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.camera.HookRegistry;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.ui.activities.ToolbarController;

@SuppressWarnings("all")
public final class CameraSettingsMainComponent implements MainSettingsComponent {
  /**
   * Backed by CameraIdProvider; this and every field below is assigned once in initialize and
   * afterwards only read.
   */
  private javax.inject.Provider<String> cameraId;

  /**
   * Filled through SettingsRepositoryProvider, which reads the parent's getNetworkComponent.
   */
  private javax.inject.Provider<HookRegistry> settingsRepository;

  private javax.inject.Provider<ToolbarController> toolbarController;

  private javax.inject.Provider<OwlrServiceManager> serviceManager;

  /**
   * Filled from the parent's getSetupComponent.
   */
  private javax.inject.Provider<ScreenNavigator> setupController;

  private javax.inject.Provider<FragmentNavigator> cameraSettingsController;

  /**
   * Filled from getEventManager, the same parent getter the sibling components use for
   * CameraServiceApi.
   */
  private javax.inject.Provider<CameraServiceApi> dataManager;

  /**
   * Holds the DoubleCheck cache and is read only by membersInjector.
   */
  private javax.inject.Provider<CameraSettingsFragment> presenter;

  private dagger.MembersInjector<CameraSettingsNetworkFragment> membersInjector;

  /**
   * Always true, so each !$assertionsOff guard short-circuits and its null check is skipped.
   */
  private static final boolean $assertionsOff;

  static {
    $assertionsOff = true;
  }

  private CameraSettingsMainComponent(Builder builder) {
    // Reached only from Builder.build(), which passes itself, so this guard has nothing to catch.
    if (!$assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each adapter below keeps only the parent reference, so the order in which they are created
    // has no effect until the first get().
    this.cameraId = new CameraIdProvider(builder.component);

    this.settingsRepository = new SettingsRepositoryProvider(builder.component);

    this.toolbarController = new ToolbarControllerProvider(builder.component);

    this.serviceManager = new ServiceManagerProvider(builder.component);

    this.setupController = new SetupControllerProvider(builder.component);

    this.cameraSettingsController = new CameraSettingsControllerProvider(builder.component);

    this.dataManager = new DataManagerProvider(builder.component);

    // The DoubleCheck wrapper keeps one presenter per component instance, so repeated injections share it.
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            NetworkControllerFactory.create(
                dagger.internal.MembersInjectors.noOp(),
                cameraId,
                settingsRepository,
                toolbarController,
                serviceManager,
                setupController,
                cameraSettingsController,
                dataManager));

    // Must come after presenter is assigned; built earlier, it would capture a null provider.
    this.membersInjector = NetworkFragmentMembersInjector.create(presenter);
  }

  @Override
  public void inject(CameraSettingsNetworkFragment fragment) {
    // Each call reuses the injector built once in initialize; no per-call setup happens here.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CameraSettingsComponent component;

    private Builder() {}

    public MainSettingsComponent build() {
      // setComponent rejects null itself, so this check only catches a Builder whose setComponent
      // was never called.
      if (component == null) {
        throw new IllegalStateException(
            CameraSettingsComponent.class.getCanonicalName() + " must be set");
      }
      return new CameraSettingsMainComponent(this);
    }

    public Builder setComponent(CameraSettingsComponent component) {
      // checkNotNull throws NullPointerException on null; a second call overwrites the first
      // parent.
      this.component = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Adapts getCameraId; each get() calls the parent again and throws NullPointerException with the
   * message below if it returns null.
   */
  private static class CameraIdProvider implements javax.inject.Provider<String> {
    private final CameraSettingsComponent component;

    @Override
    public String get() {
      return provideCameraId();
    }

    CameraIdProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public String provideCameraId() {
      return dagger.internal.Preconditions.checkNotNull(
          component.getCameraId(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the HookRegistry binding from getNetworkComponent and rejects a null result on every
   * call.
   */
  private static class SettingsRepositoryProvider implements javax.inject.Provider<HookRegistry> {
    private final CameraSettingsComponent component;

    @Override
    public HookRegistry get() {
      return provideSettingsRepository();
    }

    SettingsRepositoryProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public HookRegistry provideSettingsRepository() {
      return dagger.internal.Preconditions.checkNotNull(
          component.getNetworkComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ToolbarController from getScreenComponent and rejects null on each call.
   */
  private static class ToolbarControllerProvider implements javax.inject.Provider<ToolbarController> {
    private final CameraSettingsComponent component;

    @Override
    public ToolbarController get() {
      return provideToolbarController();
    }

    ToolbarControllerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public ToolbarController provideToolbarController() {
      return dagger.internal.Preconditions.checkNotNull(
          component.getScreenComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies OwlrServiceManager from getServiceManager, with the same null rejection.
   */
  private static class ServiceManagerProvider implements javax.inject.Provider<OwlrServiceManager> {
    private final CameraSettingsComponent component;

    @Override
    public OwlrServiceManager get() {
      return provideServiceManager();
    }

    ServiceManagerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public OwlrServiceManager provideServiceManager() {
      return dagger.internal.Preconditions.checkNotNull(
          component.getServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ScreenNavigator from getSetupComponent; a null result throws when get() runs, not
   * when the component is built.
   */
  private static class SetupControllerProvider implements javax.inject.Provider<ScreenNavigator> {
    private final CameraSettingsComponent component;

    @Override
    public ScreenNavigator get() {
      return provideSetupController();
    }

    SetupControllerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public ScreenNavigator provideSetupController() {
      return dagger.internal.Preconditions.checkNotNull(
          component.getSetupComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies FragmentNavigator through getNavigator; a null result is rejected on every get() call.
   */
  private static class CameraSettingsControllerProvider implements javax.inject.Provider<FragmentNavigator> {
    private final CameraSettingsComponent component;

    @Override
    public FragmentNavigator get() {
      return provideCameraSettingsController();
    }

    CameraSettingsControllerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public FragmentNavigator provideCameraSettingsController() {
      return dagger.internal.Preconditions.checkNotNull(
          component.getNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraServiceApi from getEventManager and rejects null on each call.
   */
  private static class DataManagerProvider implements javax.inject.Provider<CameraServiceApi> {
    private final CameraSettingsComponent component;

    @Override
    public CameraServiceApi get() {
      return provideDataManager();
    }

    DataManagerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public CameraServiceApi provideDataManager() {
      return dagger.internal.Preconditions.checkNotNull(
          component.getEventManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
