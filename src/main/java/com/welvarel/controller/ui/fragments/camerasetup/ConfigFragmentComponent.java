package com.welvarel.controller.ui.fragments.camerasetup;

import a.b_2;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;
import javax.a.a_2;

/**
 * Component for the camera-connected screen; it adds a CompletionCallback, taken from the parent,
 * to the usual setup dependencies.
 */
public final class ConfigFragmentComponent implements SetupCameraConnectedView {
  private a_2<CameraServiceApi> managerProvider;

  private a_2<SetupSettings> stateProvider;

  private a_2<ToolbarController> activityProvider;

  private a_2<AnalyticsTracker> analyticsProvider;

  private a_2<CompletionCallback> widgetProvider;

  private a_2<CameraStreamFragment> presenterProvider;

  private b_2<SetupCameraConnectedFragment> injector;

  private ConfigFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Every provider shares the one parent set in the Builder.
    this.managerProvider = new ManagerProvider(builder.setupComponent);

    this.stateProvider = new StateProvider(builder.setupComponent);

    this.activityProvider = new ActivityProvider(builder.setupComponent);

    this.analyticsProvider = new AnalyticsProvider(builder.setupComponent);

    this.widgetProvider = new WidgetProvider(builder.setupComponent);

    // Argument order follows ScriptPlayerPresenterFactory.create; a provider of the wrong type
    // would not compile, but two of the same type could be swapped unnoticed.
    this.presenterProvider =
        a.a.c_2.a(
            ScriptPlayerPresenterFactory.create(
                a.a.f.a(),
                managerProvider,
                stateProvider,
                activityProvider,
                analyticsProvider,
                widgetProvider));

    // Needs presenterProvider set first.
    this.injector = SetupCameraConnectedFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SetupCameraConnectedFragment target) {
    injector.a(target);
  }

  public static final class Builder {
    private CameraSetupComponent setupComponent;

    private Builder() {}

    public SetupCameraConnectedView build() {
      // Fails early with the parent's class name when setupComponent was never given.
      if (setupComponent == null) {
        throw new IllegalStateException(
            CameraSetupComponent.class.getCanonicalName() + " must be set");
      }
      return new ConfigFragmentComponent(this);
    }

    public Builder setupComponent(CameraSetupComponent setupComponent) {
      this.setupComponent = a.a.g.a(setupComponent);
      return this;
    }
  }

  private static class ManagerProvider implements a_2<CameraServiceApi> {
    private final CameraSetupComponent setupComponent;

    ManagerProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public CameraServiceApi b() {
      return a.a.g.a(
          setupComponent.getCameraServiceApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StateProvider implements a_2<SetupSettings> {
    private final CameraSetupComponent setupComponent;

    StateProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public SetupSettings b() {
      return a.a.g.a(
          setupComponent.getSetupSettings(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ActivityProvider implements a_2<ToolbarController> {
    private final CameraSetupComponent setupComponent;

    ActivityProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public ToolbarController b() {
      return a.a.g.a(
          setupComponent.getToolbarController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnalyticsProvider implements a_2<AnalyticsTracker> {
    private final CameraSetupComponent setupComponent;

    AnalyticsProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public AnalyticsTracker b() {
      return a.a.g.a(
          setupComponent.getAnalyticsTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its name aside, this provider returns the parent's CompletionCallback.
   */
  private static class WidgetProvider implements a_2<CompletionCallback> {
    private final CameraSetupComponent setupComponent;

    WidgetProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public CompletionCallback b() {
      // A null callback from the parent fails here, with this message.
      return a.a.g.a(
          setupComponent.getCompletionCallback(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
