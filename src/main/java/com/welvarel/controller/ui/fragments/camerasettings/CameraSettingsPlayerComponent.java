package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsComponent;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

@SuppressWarnings("all")
public final class CameraSettingsPlayerComponent implements CameraSettingsNetworkComponent {
  private javax.a.a_2<String> cameraId;

  private javax.a.a_2<CameraServiceApi> dataManager;

  private javax.a.a_2<CameraScriptPlayer> scriptPlayer;

  private javax.a.a_2<NetworkMonitor> networkStateManager;

  private javax.a.a_2<ToolbarController> toolbarController;

  private javax.a.a_2<ActivityNavigator> navigationController;

  private javax.a.a_2<CameraVideoSettingsFragment> presenter;

  private a.b_2<CameraVideoSettingsFragment2> membersInjector;

  private static final boolean $assertionsOff;

  static {
    // Always true, so the null-builder assertion in the constructor never runs.
    $assertionsOff = true;
  }

  private CameraSettingsPlayerComponent(Builder builder) {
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

    this.dataManager = new DataManagerProvider(builder.component);

    this.scriptPlayer = new ScriptPlayerProvider(builder.component);

    this.networkStateManager = new NetworkStateManagerProvider(builder.component);

    this.toolbarController = new ToolbarControllerProvider(builder.component);

    this.navigationController = new NavigationControllerProvider(builder.component);

    // Scoped through c_2 so all injections from this component receive the same presenter.
    this.presenter =
        a.a.c_2.a(
            CameraVideoSettingsFragmentFactory.create(
                a.a.f.a(),
                cameraId,
                dataManager,
                scriptPlayer,
                networkStateManager,
                toolbarController,
                navigationController));

    // Must follow the presenter assignment, because create captures the provider reference.
    this.membersInjector = CameraVideoSettingsFragmentInjector.create(presenter);
  }

  @Override
  public void injectMembers(CameraVideoSettingsFragment2 fragment) {
    membersInjector.a(fragment);
  }

  public static final class Builder {
    private CameraSettingsComponent component;

    private Builder() {}

    /**
     * Refuses to build without a parent component, since all six providers read from it.
     */
    public CameraSettingsNetworkComponent build() {
      if (component == null) {
        throw new IllegalStateException(
            CameraSettingsComponent.class.getCanonicalName() + " must be set");
      }
      return new CameraSettingsPlayerComponent(this);
    }

    public Builder setComponent(CameraSettingsComponent component) {
      this.component = a.a.g.a(component);
      return this;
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

  private static class ScriptPlayerProvider implements javax.a.a_2<CameraScriptPlayer> {
    private final CameraSettingsComponent component;

    @Override
    public CameraScriptPlayer b() {
      return provideScriptPlayer();
    }

    ScriptPlayerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public CameraScriptPlayer provideScriptPlayer() {
      return a.a.g.a(
          component.getCameraScriptPlayer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backed by getDialogComponent; a null return throws at the time b() is called.
   */
  private static class NavigationControllerProvider implements javax.a.a_2<ActivityNavigator> {
    private final CameraSettingsComponent component;

    @Override
    public ActivityNavigator b() {
      return provideNavigationController();
    }

    NavigationControllerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public ActivityNavigator provideNavigationController() {
      return a.a.g.a(
          component.getDialogComponent(),
          "Cannot return null from a non-@Nullable component method");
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

  private static class NetworkStateManagerProvider implements javax.a.a_2<NetworkMonitor> {
    private final CameraSettingsComponent component;

    @Override
    public NetworkMonitor b() {
      return provideNetworkStateManager();
    }

    NetworkStateManagerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public NetworkMonitor provideNetworkStateManager() {
      return a.a.g.a(
          component.getNetworkMonitor(),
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
}
