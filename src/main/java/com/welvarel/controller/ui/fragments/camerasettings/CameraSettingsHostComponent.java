/*
 * Builds the object graph that injects a SetupCameraNameFragment, drawing every dependency from a
 * parent CameraSettingsComponent. Builder.setComponent must run before build(), which hands the
 * Builder to the private constructor. initialize then wraps four parent getters in provider
 * objects. Those providers feed SetupCameraNameController_Factory, whose result is cached per
 * component instance and passed to CameraSettingsPresenter_MembersInjector. inject only forwards
 * to that members injector, so all wiring happens once, at construction.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsComponent;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.ui.activities.ToolbarController;

@SuppressWarnings("all")
public final class CameraSettingsHostComponent implements SetupCameraNameComponent {
  private javax.inject.Provider<String> cameraId;

  private javax.inject.Provider<CameraServiceApi> dataManager;

  private javax.inject.Provider<ToolbarController> toolbarController;

  private javax.inject.Provider<OwlrServiceManager> serviceManager;

  private javax.inject.Provider<CameraNameFragment> cameraName;

  private dagger.MembersInjector<SetupCameraNameFragment> membersInjector;

  /**
   * Set to true in the static block and never reassigned, so each !$assertionsOff guard
   * short-circuits and the null check behind it never runs.
   */
  private static final boolean $assertionsOff;

  static {
    $assertionsOff = true;
  }

  private CameraSettingsHostComponent(Builder builder) {
    // The only caller is Builder.build(), which passes itself, so builder is never null here.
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

    // Each provider reads the parent component on every get() call, so values are fetched lazily at
    // injection time, not cached here.
    this.cameraId = new CameraIdProvider(builder.component);

    this.dataManager = new DataManagerProvider(builder.component);

    this.toolbarController = new ToolbarControllerProvider(builder.component);

    this.serviceManager = new ServiceManagerProvider(builder.component);

    // dagger.internal.DoubleCheck.provider wraps the factory so that this component reuses one controller instance across
    // injections.
    this.cameraName =
        dagger.internal.DoubleCheck.provider(
            SetupCameraNameController_Factory.create(
                dagger.internal.MembersInjectors.noOp(), cameraId, dataManager, toolbarController, serviceManager));

    // Assigned last because it needs the finished cameraName provider; moved above that
    // assignment, it would capture null.
    this.membersInjector = CameraSettingsPresenter_MembersInjector.create(cameraName);
  }

  @Override
  public void inject(SetupCameraNameFragment fragment) {
    membersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CameraSettingsComponent component;

    private Builder() {}

    public SetupCameraNameComponent build() {
      // setComponent already rejects null, so this only fires when setComponent was never called;
      // failing here stops providers from being built around a null parent.
      if (component == null) {
        throw new IllegalStateException(
            CameraSettingsComponent.class.getCanonicalName() + " must be set");
      }
      return new CameraSettingsHostComponent(this);
    }

    public Builder setComponent(CameraSettingsComponent component) {
      // checkNotNull throws NullPointerException for a null argument; calling setComponent again
      // just replaces the earlier parent.
      this.component = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Maps the String binding to getCameraId; a null from the parent throws NullPointerException
   * with the message below when get() runs.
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
   * Maps the CameraServiceApi binding to the parent's getEventManager and rejects null on each
   * call.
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
   * Backs ToolbarController with getScreenComponent; each get() asks the parent again and rejects
   * null.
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
   * Backs OwlrServiceManager with getServiceManager, with the same per-call null rejection as the
   * other adapters.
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
}
