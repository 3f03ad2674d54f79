/*
 * Builds the dependencies for CameraSettingsFragment2 from a parent CameraSettingsComponent. The
 * Builder takes the parent. initialize wraps nine of the parent's getters as providers, passes
 * them to CameraSettingsHostController_Factory, and caches the resulting CameraSettingsPresenter
 * with DoubleCheck. inject assigns that presenter to the fragment through
 * CameraSettingsFragment_MembersInjector. setComponent must come before build, and inside
 * initialize the providers must exist before the factory is created.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.RemoteConfigManager;
import com.welvarel.camera.HookRegistry;
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.controller.ui.activities.camerasettings.CameraSettingsComponent;
import com.welvarel.controller.ui.activities.camerasettings.FragmentNavigator;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CameraSettingsPresenterComponentImpl implements CameraSettingsComponent2 {
  private static final boolean assertionsOff;

  private Provider<CameraServiceApi> managerProvider;

  private Provider<String> stringProvider;

  private Provider<ToolbarController> activityProvider;

  private Provider<ActivityNavigator> dialogProvider;

  private Provider<FragmentNavigator> modelProvider;

  private Provider<RemoteConfigManager> appProvider;

  private Provider<SubscriptionBilling> controllerProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

  private Provider<HookRegistry> trackerProvider;

  /**
   * Scoped by DoubleCheck, so all fragments injected from one component instance share a single
   * presenter, built on the first get().
   */
  private Provider<CameraSettingsPresenter> presenterFactory;

  /**
   * Created last in initialize because it captures presenterFactory.
   */
  private MembersInjector<CameraSettingsFragment2> injector;

  static {
    assertionsOff = true;
  }

  private CameraSettingsPresenterComponentImpl(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All nine adapters share the parent held by the builder. Each field is assigned before the
   * factory call, which captures the provider references. Assigning any of them afterwards would
   * hand the factory a null provider.
   */
  private void initialize(final Builder builder) {

    this.managerProvider = new ManagerProvider(builder.component);

    this.stringProvider = new StringProvider(builder.component);

    this.activityProvider = new ActivityProvider(builder.component);

    this.dialogProvider = new DialogProvider(builder.component);

    this.modelProvider = new ModelProvider(builder.component);

    this.appProvider = new AppProvider(builder.component);

    this.controllerProvider = new ControllerProvider(builder.component);

    this.analyticsProvider = new AnalyticsProvider(builder.component);

    this.trackerProvider = new TrackerProvider(builder.component);

    // Arguments go in the order manager, camera id, screen, dialog, navigator, app settings,
    // settings controller, analytics, network component, which must match the factory's
    // parameters. noOp injects nothing into the presenter's own members. DoubleCheck turns the
    // factory into a once-only, lock-guarded cache.
    this.presenterFactory =
        DoubleCheck.provider(
            CameraSettingsHostController_Factory.create(
                MembersInjectors.noOp(),
                managerProvider,
                stringProvider,
                activityProvider,
                dialogProvider,
                modelProvider,
                appProvider,
                controllerProvider,
                analyticsProvider,
                trackerProvider));

    this.injector = CameraSettingsFragment_MembersInjector.create(presenterFactory);
  }

  @Override
  public void inject(CameraSettingsFragment2 target) {
    // Every call writes the same cached presenter into the target. Injecting twice from one
    // component does not create a second presenter.
    injector.injectMembers(target);
  }

  public static final class Builder {
    private CameraSettingsComponent component;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the parent component class if no parent was set.
     */
    public CameraSettingsComponent2 build() {
      if (component == null) {
        throw new IllegalStateException(CameraSettingsComponent.class.getCanonicalName() + " must be set");
      }
      return new CameraSettingsPresenterComponentImpl(this);
    }

    public Builder setComponent(CameraSettingsComponent component) {
      // Rejects null immediately with NullPointerException, so a builder can only lack a parent if
      // setComponent was never called.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Forwards getAnalytics as an AnalyticsTracker. Like every adapter here, it caches nothing and
   * asks the parent on each get().
   */
  private static class AnalyticsProvider implements Provider<AnalyticsTracker> {
    private final CameraSettingsComponent component;

    AnalyticsProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    @Override
    public AnalyticsTracker get() {
      return provideAnalytics();
    }

    public AnalyticsTracker provideAnalytics() {
      // A null from the parent throws NullPointerException with this message rather than reaching
      // the presenter.
      return Preconditions.checkNotNull(component.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards the parent's getAppSettings, typed as a RemoteConfigManager.
   */
  private static class AppProvider implements Provider<RemoteConfigManager> {
    private final CameraSettingsComponent component;

    AppProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    @Override
    public RemoteConfigManager get() {
      return provideApp();
    }

    public RemoteConfigManager provideApp() {
      return Preconditions.checkNotNull(component.getAppSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getSettingsController, typed as a SubscriptionBilling.
   */
  private static class ControllerProvider implements Provider<SubscriptionBilling> {
    private final CameraSettingsComponent component;

    ControllerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    @Override
    public SubscriptionBilling get() {
      return provideController();
    }

    public SubscriptionBilling provideController() {
      return Preconditions.checkNotNull(component.getSettingsController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getDialogComponent as an ActivityNavigator.
   */
  private static class DialogProvider implements Provider<ActivityNavigator> {
    private final CameraSettingsComponent component;

    DialogProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    @Override
    public ActivityNavigator get() {
      return provideDialog();
    }

    public ActivityNavigator provideDialog() {
      return Preconditions.checkNotNull(component.getDialogComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getEventManager as a CameraServiceApi. It is the presenter factory's first argument.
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
      return Preconditions.checkNotNull(component.getEventManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getNavigator as a FragmentNavigator.
   */
  private static class ModelProvider implements Provider<FragmentNavigator> {
    private final CameraSettingsComponent component;

    ModelProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    @Override
    public FragmentNavigator get() {
      return provideModel();
    }

    public FragmentNavigator provideModel() {
      return Preconditions.checkNotNull(component.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the camera id String from getCameraId.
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
      return Preconditions.checkNotNull(component.getCameraId(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getNetworkComponent, typed as a HookRegistry. It is the presenter factory's last
   * argument.
   */
  private static class TrackerProvider implements Provider<HookRegistry> {
    private final CameraSettingsComponent component;

    TrackerProvider(CameraSettingsComponent component) {
      this.component = component;
    }

    @Override
    public HookRegistry get() {
      return provideTracker();
    }

    public HookRegistry provideTracker() {
      return Preconditions.checkNotNull(component.getNetworkComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getScreenComponent as a ToolbarController.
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
      return Preconditions.checkNotNull(component.getScreenComponent(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
