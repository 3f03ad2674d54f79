/*
 * Builds the dependencies for SetupCameraLocationFragment from a parent CameraSettingsComponent.
 * The Builder takes the parent. initialize wraps four parent getters (camera id, event manager,
 * screen, service manager) as providers and feeds them to SetupCameraLocationController_Factory.
 * The result is cached with DoubleCheck, and inject places it into the fragment. Providers must be
 * created before the factory, and the factory before the injector.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsComponent;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.ui.activities.ToolbarController;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CameraSettingsServiceComponentImpl implements SetupCameraLocationComponent {
  private static final boolean assertionsOff;

  private Provider<String> stringProvider;

  private Provider<CameraServiceApi> managerProvider;

  private Provider<ToolbarController> activityProvider;

  private Provider<OwlrServiceManager> serviceManagerProvider;

  /**
   * Despite its type name, this holds the object produced by
   * SetupCameraLocationController_Factory. DoubleCheck caches it, so all injections from one
   * component share it.
   */
  private Provider<CameraLocationFragment> serviceProvider;

  private MembersInjector<SetupCameraLocationFragment> injector;

  static {
    assertionsOff = true;
  }

  private CameraSettingsServiceComponentImpl(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is assigned before the factory call, which captures the provider references, so
   * moving the factory earlier would give it null providers.
   */
  private void initialize(final Builder builder) {

    this.stringProvider = new StringProvider(builder.component);

    this.managerProvider = new ManagerProvider(builder.component);

    this.activityProvider = new ActivityProvider(builder.component);

    this.serviceManagerProvider = new ServiceManagerProvider(builder.component);

    // The arguments go in the order camera id, event manager, screen, service manager to match the
    // factory's parameters. noOp leaves the created object's own members uninjected.
    this.serviceProvider =
        DoubleCheck.provider(
            SetupCameraLocationController_Factory.create(
                MembersInjectors.noOp(),
                stringProvider,
                managerProvider,
                activityProvider,
                serviceManagerProvider));

    this.injector = SetupCameraLocationFragment_MembersInjector.create(serviceProvider);
  }

  @Override
  public void inject(SetupCameraLocationFragment target) {
    // Writes the cached object into the fragment. Repeated calls on one component reuse the same
    // instance.
    injector.injectMembers(target);
  }

  public static final class Builder {
    private CameraSettingsComponent component;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the parent class when setComponent was never called.
     */
    public SetupCameraLocationComponent build() {
      if (component == null) {
        throw new IllegalStateException(
            CameraSettingsComponent.class.getCanonicalName() + " must be set");
      }
      return new CameraSettingsServiceComponentImpl(this);
    }

    public Builder setComponent(CameraSettingsComponent component) {
      // A null parent is rejected here with NullPointerException.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Forwards getScreenComponent as a ToolbarController. It caches nothing, so each get() asks the
   * parent again.
   */
  private static class ActivityProvider implements Provider<ToolbarController> {
    private final CameraSettingsComponent component;

    ActivityProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    @Override
    public ToolbarController get() {
      return provideActivity();
    }

    public ToolbarController provideActivity() {
      // Turns a null from the parent into a NullPointerException with this message.
      return Preconditions.checkNotNull(
          component.getScreenComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getEventManager as a CameraServiceApi.
   */
  private static class ManagerProvider implements Provider<CameraServiceApi> {
    private final CameraSettingsComponent component;

    ManagerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    @Override
    public CameraServiceApi get() {
      return provideManager();
    }

    public CameraServiceApi provideManager() {
      return Preconditions.checkNotNull(
          component.getEventManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getServiceManager as an OwlrServiceManager, failing on null like the other adapters.
   */
  private static class ServiceManagerProvider implements Provider<OwlrServiceManager> {
    private final CameraSettingsComponent component;

    ServiceManagerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    @Override
    public OwlrServiceManager get() {
      return provideServiceManager();
    }

    public OwlrServiceManager provideServiceManager() {
      return Preconditions.checkNotNull(
          component.getServiceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the camera id String from getCameraId. It is the factory's first argument.
   */
  private static class StringProvider implements Provider<String> {
    private final CameraSettingsComponent component;

    StringProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    @Override
    public String get() {
      return provideString();
    }

    public String provideString() {
      return Preconditions.checkNotNull(
          component.getCameraId(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
