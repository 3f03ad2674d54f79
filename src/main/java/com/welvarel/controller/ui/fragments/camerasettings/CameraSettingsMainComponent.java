package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsComponent;
import com.welvarel.controller.ui.activities.camerasettings.FragmentNavigator;
import com.welvarel.controller.ui.activities.setup.SetupController;
import com.welvarel.camera.HookRegistry;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.ui.activities.ToolbarController;

@SuppressWarnings("all")
public final class CameraSettingsMainComponent implements MainSettingsComponent {
  private javax.a.a_2<String> cameraId;

  private javax.a.a_2<HookRegistry> settingsRepository;

  private javax.a.a_2<ToolbarController> toolbarController;

  private javax.a.a_2<OwlrServiceManager> serviceManager;

  private javax.a.a_2<SetupController> setupController;

  private javax.a.a_2<FragmentNavigator> cameraSettingsController;

  private javax.a.a_2<CameraServiceApi> dataManager;

  private javax.a.a_2<CameraSettingsFragment> presenter;

  private a.b_2<CameraSettingsNetworkFragment> membersInjector;

  private static final boolean $assertionsOff;

  static {
    // Set to true, so the builder null assertion in the constructor never fires.
    $assertionsOff = true;
  }

  private CameraSettingsMainComponent(Builder builder) {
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

    this.cameraId = new CameraIdProvider(builder.component);

    this.settingsRepository = new SettingsRepositoryProvider(builder.component);

    this.toolbarController = new ToolbarControllerProvider(builder.component);

    this.serviceManager = new ServiceManagerProvider(builder.component);

    this.setupController = new SetupControllerProvider(builder.component);

    this.cameraSettingsController = new CameraSettingsControllerProvider(builder.component);

    this.dataManager = new DataManagerProvider(builder.component);

    // The c_2 wrapper keeps one presenter per component instance, so repeated injections share it.
    this.presenter =
        a.a.c_2.a(
            NetworkControllerFactory.create(
                a.a.f.a(),
                cameraId,
                settingsRepository,
                toolbarController,
                serviceManager,
                setupController,
                cameraSettingsController,
                dataManager));

    // Built last because it needs the scoped presenter provider.
    this.membersInjector = NetworkFragmentMembersInjector.create(presenter);
  }

  @Override
  public void injectMembers(CameraSettingsNetworkFragment fragment) {
    membersInjector.a(fragment);
  }

  public static final class Builder {
    private CameraSettingsComponent component;

    private Builder() {}

    /**
     * Throws IllegalStateException instead of building a graph whose providers would dereference a
     * null parent.
     */
    public MainSettingsComponent build() {
      if (component == null) {
        throw new IllegalStateException(
            CameraSettingsComponent.class.getCanonicalName() + " must be set");
      }
      return new CameraSettingsMainComponent(this);
    }

    public Builder setComponent(CameraSettingsComponent component) {
      this.component = a.a.g.a(component);
      return this;
    }
  }

  private static class CameraIdProvider implements javax.a.a_2<String> {
    private final CameraSettingsComponent component;

    @Override
    public String b() {
      return provideCameraId();
    }

    CameraIdProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public String provideCameraId() {
      return a.a.g.a(
          component.getCameraId(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backed by getNetworkComponent, despite the field name; a null return throws with the message
   * below.
   */
  private static class SettingsRepositoryProvider implements javax.a.a_2<HookRegistry> {
    private final CameraSettingsComponent component;

    @Override
    public HookRegistry b() {
      return provideSettingsRepository();
    }

    SettingsRepositoryProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public HookRegistry provideSettingsRepository() {
      return a.a.g.a(
          component.getNetworkComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ToolbarControllerProvider implements javax.a.a_2<ToolbarController> {
    private final CameraSettingsComponent component;

    @Override
    public ToolbarController b() {
      return provideToolbarController();
    }

    ToolbarControllerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public ToolbarController provideToolbarController() {
      return a.a.g.a(
          component.getScreenComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceManagerProvider implements javax.a.a_2<OwlrServiceManager> {
    private final CameraSettingsComponent component;

    @Override
    public OwlrServiceManager b() {
      return provideServiceManager();
    }

    ServiceManagerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public OwlrServiceManager provideServiceManager() {
      return a.a.g.a(
          component.getServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SetupControllerProvider implements javax.a.a_2<SetupController> {
    private final CameraSettingsComponent component;

    @Override
    public SetupController b() {
      return provideSetupController();
    }

    SetupControllerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public SetupController provideSetupController() {
      return a.a.g.a(
          component.getSetupComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies FragmentNavigator through getNavigator; a null result is rejected on every b() call.
   */
  private static class CameraSettingsControllerProvider implements javax.a.a_2<FragmentNavigator> {
    private final CameraSettingsComponent component;

    @Override
    public FragmentNavigator b() {
      return provideCameraSettingsController();
    }

    CameraSettingsControllerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public FragmentNavigator provideCameraSettingsController() {
      return a.a.g.a(
          component.getNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DataManagerProvider implements javax.a.a_2<CameraServiceApi> {
    private final CameraSettingsComponent component;

    @Override
    public CameraServiceApi b() {
      return provideDataManager();
    }

    DataManagerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public CameraServiceApi provideDataManager() {
      return a.a.g.a(
          component.getCameraServiceApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
