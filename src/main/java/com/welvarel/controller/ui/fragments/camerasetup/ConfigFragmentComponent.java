/*
 * Builds the object graph for SetupCameraConnectedFragment from a parent CameraSetupComponent.
 * Builder.build checks that the parent was set, the private constructor runs initialize once, and
 * initialize chains five providers into a cached CameraStreamFragment presenter. It then builds
 * the members injector that inject uses from that presenter provider. The parent is the only state
 * the providers share, and none of its accessors is called until the presenter is first requested.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import dagger.MembersInjector;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;
import javax.inject.Provider;

public final class ConfigFragmentComponent implements SetupCameraConnectedView {
  private Provider<CameraServiceApi> managerProvider;

  private Provider<SetupSettings> stateProvider;

  private Provider<ToolbarController> activityProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

  private Provider<CompletionCallback> widgetProvider;

  private Provider<CameraStreamFragment> presenterProvider;

  private MembersInjector<SetupCameraConnectedFragment> injector;

  private ConfigFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each provider stores only the parent reference, so building them calls no parent method; a
    // null from the parent shows up later, when the presenter is created.
    this.managerProvider = new ManagerProvider(builder.setupComponent);

    this.stateProvider = new StateProvider(builder.setupComponent);

    this.activityProvider = new ActivityProvider(builder.setupComponent);

    this.analyticsProvider = new AnalyticsProvider(builder.setupComponent);

    this.widgetProvider = new WidgetProvider(builder.setupComponent);

    // DoubleCheck caches the first presenter the factory returns, so every fragment injected
    // through this component instance gets the same CameraStreamFragment, and a new component
    // means a new presenter. noOp means the presenter receives no field injection after
    // construction, and the five providers are passed by position in the factory's parameter
    // order.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            ScriptPlayerPresenterFactory.create(
                dagger.internal.MembersInjectors.noOp(),
                managerProvider,
                stateProvider,
                activityProvider,
                analyticsProvider,
                widgetProvider));

    // Built from the cached provider rather than the bare factory, which is what keeps one
    // presenter per component.
    this.injector = SetupCameraConnectedFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Delegates to the injector from initialize; it is always ready here because the constructor is
   * private and only Builder.build calls it, after which initialize has run.
   */
  @Override
  public void inject(SetupCameraConnectedFragment target) {
    injector.injectMembers(target);
  }

  public static final class Builder {
    private CameraSetupComponent setupComponent;

    private Builder() {}

    /**
     * Example: builder().build() with no setupComponent call throws IllegalStateException naming
     * CameraSetupComponent, while builder().setupComponent(null) already fails with
     * NullPointerException from checkNotNull.
     */
    public SetupCameraConnectedView build() {
      if (setupComponent == null) {
        throw new IllegalStateException(
            CameraSetupComponent.class.getCanonicalName() + " must be set");
      }
      return new ConfigFragmentComponent(this);
    }

    public Builder setupComponent(CameraSetupComponent setupComponent) {
      this.setupComponent = dagger.internal.Preconditions.checkNotNull(setupComponent);
      return this;
    }
  }

  /**
   * Reads getEventManager() on every get(); checkNotNull turns a null result into
   * NullPointerException with the message below, so the presenter never receives null.
   */
  private static class ManagerProvider implements Provider<CameraServiceApi> {
    private final CameraSetupComponent setupComponent;

    ManagerProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public CameraServiceApi get() {
      return dagger.internal.Preconditions.checkNotNull(
          setupComponent.getEventManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies SetupSettings from the parent's setupCamera() accessor, checked for null on each
   * call.
   */
  private static class StateProvider implements Provider<SetupSettings> {
    private final CameraSetupComponent setupComponent;

    StateProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public SetupSettings get() {
      return dagger.internal.Preconditions.checkNotNull(
          setupComponent.setupCamera(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies ToolbarController from the parent's getScreenComponent() accessor.
   */
  private static class ActivityProvider implements Provider<ToolbarController> {
    private final CameraSetupComponent setupComponent;

    ActivityProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public ToolbarController get() {
      return dagger.internal.Preconditions.checkNotNull(
          setupComponent.getScreenComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies AnalyticsTracker from the parent's getAnalytics() accessor.
   */
  private static class AnalyticsProvider implements Provider<AnalyticsTracker> {
    private final CameraSetupComponent setupComponent;

    AnalyticsProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return dagger.internal.Preconditions.checkNotNull(
          setupComponent.getAnalytics(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CompletionCallback from the parent's fragmentCamera() accessor.
   */
  private static class WidgetProvider implements Provider<CompletionCallback> {
    private final CameraSetupComponent setupComponent;

    WidgetProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public CompletionCallback get() {
      return dagger.internal.Preconditions.checkNotNull(
          setupComponent.fragmentCamera(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
