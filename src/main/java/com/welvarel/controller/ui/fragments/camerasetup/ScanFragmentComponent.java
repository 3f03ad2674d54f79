package com.welvarel.controller.ui.fragments.camerasetup;

import a.b_2;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;
import javax.a.a_2;

/**
 * Component for the camera location screen, which injects CameraLocationFragment2.
 */
public final class ScanFragmentComponent implements CameraLocationComponent {
  private a_2<ScreenNavigator> setupProvider;

  private a_2<CameraServiceApi> managerProvider;

  private a_2<AnalyticsTracker> analyticsProvider;

  private a_2<ToolbarController> activityProvider;

  private a_2<SetupSettings> stateProvider;

  private a_2<CameraLocationFragment> presenterProvider;

  private b_2<CameraLocationFragment2> injector;

  private ScanFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Named TaskProviderSetup, but it supplies the ScreenNavigator; here the navigator is the
    // first dependency.
    this.setupProvider = new TaskProviderSetup(builder.setupComponent);

    this.managerProvider = new ManagerProvider(builder.setupComponent);

    this.analyticsProvider = new AnalyticsProvider(builder.setupComponent);

    this.activityProvider = new ActivityProvider(builder.setupComponent);

    this.stateProvider = new StateProvider(builder.setupComponent);

    // The factory takes the navigator first, unlike the other setup components; keep this order in
    // step with LocationControllerFactory.create.
    this.presenterProvider =
        a.a.c_2.a(
            LocationControllerFactory.create(
                a.a.f.a(),
                setupProvider,
                managerProvider,
                analyticsProvider,
                activityProvider,
                stateProvider));

    // Has to come after presenterProvider, which it captures.
    this.injector = CameraLocationFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(CameraLocationFragment2 target) {
    injector.a(target);
  }

  public static final class Builder {
    private CameraSetupComponent setupComponent;

    private Builder() {}

    public CameraLocationComponent build() {
      // Build is refused without a parent, because each provider reads from it.
      if (setupComponent == null) {
        throw new IllegalStateException(
            CameraSetupComponent.class.getCanonicalName() + " must be set");
      }
      return new ScanFragmentComponent(this);
    }

    public Builder setupComponent(CameraSetupComponent setupComponent) {
      this.setupComponent = a.a.g.a(setupComponent);
      return this;
    }
  }

  private static class TaskProviderSetup implements a_2<ScreenNavigator> {
    private final CameraSetupComponent setupComponent;

    TaskProviderSetup(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public ScreenNavigator b() {
      // A null navigator from the parent is rejected on every request.
      return a.a.g.a(
          setupComponent.getScreenNavigator(),
          "Cannot return null from a non-@Nullable component method");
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
}
