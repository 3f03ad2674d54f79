/*
 * Builds the graph that injects a CameraVideoSettingsFragment2, drawing every dependency from a
 * parent CameraSettingsComponent. Builder.setComponent must run before build(), which returns the
 * instance typed as CameraSettingsNetworkComponent. initialize wraps six parent getters in
 * provider objects and passes them to CameraVideoSettingsFragmentFactory. It caches that factory's
 * result per component with DoubleCheck and hands the cached provider to
 * CameraVideoSettingsFragmentInjector. inject only forwards to that members injector.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsComponent;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

@SuppressWarnings("all")
public final class CameraSettingsPlayerComponent implements CameraSettingsNetworkComponent {
  private javax.inject.Provider<String> cameraId;

  private javax.inject.Provider<CameraServiceApi> dataManager;

  /**
   * Filled from the parent's getScriptPlayer.
   */
  private javax.inject.Provider<CameraScriptPlayer> scriptPlayer;

  /**
   * Filled from the parent's getNetworkState.
   */
  private javax.inject.Provider<NetworkMonitor> networkStateManager;

  /**
   * Filled from getScreenComponent, as in the sibling components.
   */
  private javax.inject.Provider<ToolbarController> toolbarController;

  private javax.inject.Provider<ActivityNavigator> navigationController;

  /**
   * Holds the DoubleCheck cache; it is assigned once and read only by membersInjector.
   */
  private javax.inject.Provider<CameraVideoSettingsFragment> presenter;

  private dagger.MembersInjector<CameraVideoSettingsFragment2> membersInjector;

  /**
   * Always true, so every !$assertionsOff guard short-circuits and its null check is skipped.
   */
  private static final boolean $assertionsOff;

  static {
    $assertionsOff = true;
  }

  private CameraSettingsPlayerComponent(Builder builder) {
    // Only Builder.build() calls this, passing itself, so builder is never null.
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

    // The adapters only store the parent, so no getter runs until the scoped factory asks a
    // provider for a value.
    this.cameraId = new CameraIdProvider(builder.component);

    this.dataManager = new DataManagerProvider(builder.component);

    this.scriptPlayer = new ScriptPlayerProvider(builder.component);

    this.networkStateManager = new NetworkStateManagerProvider(builder.component);

    this.toolbarController = new ToolbarControllerProvider(builder.component);

    this.navigationController = new NavigationControllerProvider(builder.component);

    // Scoped through DoubleCheck so all injections from this component receive the same presenter.
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            CameraVideoSettingsFragmentFactory.create(
                dagger.internal.MembersInjectors.noOp(),
                cameraId,
                dataManager,
                scriptPlayer,
                networkStateManager,
                toolbarController,
                navigationController));

    // Assigned after presenter because it captures that provider; reversing the two would pass
    // null.
    this.membersInjector = CameraVideoSettingsFragmentInjector.create(presenter);
  }

  @Override
  public void inject(CameraVideoSettingsFragment2 fragment) {
    // Reuses the injector built in initialize, so repeated calls add no setup.
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CameraSettingsComponent component;

    private Builder() {}

    public CameraSettingsNetworkComponent build() {
      // Only fires if setComponent was never called, since setComponent rejects null itself.
      if (component == null) {
        throw new IllegalStateException(
            CameraSettingsComponent.class.getCanonicalName() + " must be set");
      }
      return new CameraSettingsPlayerComponent(this);
    }

    public Builder setComponent(CameraSettingsComponent component) {
      // checkNotNull throws NullPointerException on null; calling again replaces the earlier
      // parent.
      this.component = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Adapts getEventManager; each get() reads the parent again and throws NullPointerException with
   * the message below on null.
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

  /**
   * Adapts getScriptPlayer with the same per-call null rejection.
   */
  private static class ScriptPlayerProvider implements javax.inject.Provider<CameraScriptPlayer> {
    private final CameraSettingsComponent component;

    @Override
    public CameraScriptPlayer get() {
      return provideScriptPlayer();
    }

    ScriptPlayerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public CameraScriptPlayer provideScriptPlayer() {
      return dagger.internal.Preconditions.checkNotNull(
          component.getScriptPlayer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backed by getDialogComponent; a null return throws at the time get() is called.
   */
  private static class NavigationControllerProvider implements javax.inject.Provider<ActivityNavigator> {
    private final CameraSettingsComponent component;

    @Override
    public ActivityNavigator get() {
      return provideNavigationController();
    }

    NavigationControllerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public ActivityNavigator provideNavigationController() {
      return dagger.internal.Preconditions.checkNotNull(
          component.getDialogComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getCameraId; a null id throws when get() runs, not when the component is built.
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
   * Adapts getNetworkState and rejects null on every call.
   */
  private static class NetworkStateManagerProvider implements javax.inject.Provider<NetworkMonitor> {
    private final CameraSettingsComponent component;

    @Override
    public NetworkMonitor get() {
      return provideNetworkStateManager();
    }

    NetworkStateManagerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    public NetworkMonitor provideNetworkStateManager() {
      return dagger.internal.Preconditions.checkNotNull(
          component.getNetworkState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getScreenComponent and rejects null on every call.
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
}
