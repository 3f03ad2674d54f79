package com.welvarel.controller.ui.fragments.camerasetup;

import a.b_2;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.io.managers.CameraConfigLoader;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;
import javax.a.a_2;

/**
 * Component for the access screen: each dependency is read from the parent CameraSetupComponent,
 * and one presenter is built and then injected into CameraAccessFragment2.
 */
public final class SetupFragmentComponent implements CameraAccessView {
  private a_2<CameraServiceApi> managerProvider;

  private a_2<SetupSettings> stateProvider;

  private a_2<ScreenNavigator> setupProvider;

  private a_2<ToolbarController> activityProvider;

  private a_2<AnalyticsTracker> analyticsProvider;

  private a_2<CameraConfigLoader> serviceProvider;

  private a_2<SetupTask> taskProvider;

  private a_2<CameraAccessFragment> presenter;

  private b_2<CameraAccessFragment2> injector;

  private SetupFragmentComponent(Builder builder) {
    // Runs only when assertions are on; build() already refuses a missing parent component.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The provider objects keep only the parent and read from it on each b() call, so nothing is
    // fetched here.
    this.managerProvider = new ManagerProvider(builder.setupComponent);

    this.stateProvider = new StateProvider(builder.setupComponent);

    this.setupProvider = new SetupProvider(builder.setupComponent);

    this.activityProvider = new ActivityProvider(builder.setupComponent);

    this.analyticsProvider = new AnalyticsProvider(builder.setupComponent);

    this.serviceProvider = new ServiceProvider(builder.setupComponent);

    this.taskProvider = new TaskProvider(builder.setupComponent);

    // The factory is wrapped by a.a.c_2.a, and all later injections take the presenter through
    // that wrapped provider.
    this.presenter =
        a.a.c_2.a(
            CameraSetupPresenterFactory.create(
                a.a.f.a(),
                managerProvider,
                stateProvider,
                setupProvider,
                activityProvider,
                analyticsProvider,
                serviceProvider,
                taskProvider));

    // Must come after the presenter is set, because the injector captures that provider.
    this.injector = CameraAccessFragmentMembersInjector.create(presenter);
  }

  @Override
  public void inject(CameraAccessFragment2 target) {
    // The target is handed straight to the injector, which does the null check.
    injector.a(target);
  }

  public static final class Builder {
    private CameraSetupComponent setupComponent;

    private Builder() {}

    public CameraAccessView build() {
      // Refuses to build without a parent, since every provider reads from it.
      if (setupComponent == null) {
        throw new IllegalStateException(
            CameraSetupComponent.class.getCanonicalName() + " must be set");
      }
      return new SetupFragmentComponent(this);
    }

    public Builder setupComponent(CameraSetupComponent setupComponent) {
      // The value passes through a.a.g.a before it is stored.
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
      // A null from the parent fails here, with this message, when the dependency is asked for,
      // not at build time.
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

  private static class SetupProvider implements a_2<ScreenNavigator> {
    private final CameraSetupComponent setupComponent;

    SetupProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public ScreenNavigator b() {
      return a.a.g.a(
          setupComponent.getScreenNavigator(),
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

  private static class ServiceProvider implements a_2<CameraConfigLoader> {
    private final CameraSetupComponent setupComponent;

    ServiceProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public CameraConfigLoader b() {
      return a.a.g.a(
          setupComponent.getCameraConfigLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TaskProvider implements a_2<SetupTask> {
    private final CameraSetupComponent setupComponent;

    TaskProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public SetupTask b() {
      return a.a.g.a(
          setupComponent.getSetupTask(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
