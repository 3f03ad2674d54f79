/*
 * Assembles a cached CameraLocationFragment presenter from five objects of a parent
 * CameraSetupComponent and places it into each injected target. Builder.build enforces the parent,
 * and the private constructor calls initialize exactly once. initialize passes the providers to
 * LocationControllerFactory.create in its parameter order: navigator, service API, analytics,
 * toolbar, settings. The parent reference is the only state the providers share, and none of its
 * accessors runs until the presenter is first requested.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import dagger.MembersInjector;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;
import javax.inject.Provider;

/**
 * Component for the camera location screen, which injects CameraLocationSetupFragment.
 */
public final class ScanFragmentComponent implements CameraLocationComponent {
  /**
   * Filled by TaskProviderSetup, which reads setupState() from the parent on each get().
   */
  private Provider<ScreenNavigator> setupProvider;

  private Provider<CameraServiceApi> managerProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

  private Provider<ToolbarController> activityProvider;

  private Provider<SetupSettings> stateProvider;

  /**
   * Holds the DoubleCheck-wrapped provider, so it yields one presenter per component instance.
   */
  private Provider<CameraLocationFragment> presenterProvider;

  private MembersInjector<CameraLocationSetupFragment> injector;

  private ScanFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The order of these assignments has no effect on results, because each provider only stores
    // the parent; the order that matters is the argument order in the create call below.
    this.setupProvider = new TaskProviderSetup(builder.setupComponent);

    this.managerProvider = new ManagerProvider(builder.setupComponent);

    this.analyticsProvider = new AnalyticsProvider(builder.setupComponent);

    this.activityProvider = new ActivityProvider(builder.setupComponent);

    this.stateProvider = new StateProvider(builder.setupComponent);

    // On the first get the factory pulls from the five providers, and DoubleCheck stores the
    // result, so a fragment injected later sees the same presenter. noOp leaves the presenter
    // without field injection after construction.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            LocationControllerFactory.create(
                dagger.internal.MembersInjectors.noOp(),
                setupProvider,
                managerProvider,
                analyticsProvider,
                activityProvider,
                stateProvider));

    // Takes the cached provider, not the factory, so injected fragments share the presenter.
    this.injector = CameraLocationFragmentMembersInjector.create(presenterProvider);
  }

  /**
   * Delegates to the injector set up in initialize, which has always run by the time a caller
   * holds this object.
   */
  @Override
  public void inject(CameraLocationSetupFragment target) {
    injector.injectMembers(target);
  }

  public static final class Builder {
    private CameraSetupComponent setupComponent;

    private Builder() {}

    /**
     * Example: builder().build() without setupComponent(...) throws IllegalStateException whose
     * message names CameraSetupComponent; with a parent set, it returns a new component typed as
     * CameraLocationComponent.
     */
    public CameraLocationComponent build() {
      if (setupComponent == null) {
        throw new IllegalStateException(
            CameraSetupComponent.class.getCanonicalName() + " must be set");
      }
      return new ScanFragmentComponent(this);
    }

    /**
     * Rejects null with NullPointerException and returns this builder so the call chains into
     * build(); a second call replaces the first parent.
     */
    public Builder setupComponent(CameraSetupComponent setupComponent) {
      this.setupComponent = dagger.internal.Preconditions.checkNotNull(setupComponent);
      return this;
    }
  }

  /**
   * Supplies ScreenNavigator from setupState(); a null result becomes NullPointerException with
   * the message below.
   */
  private static class TaskProviderSetup implements Provider<ScreenNavigator> {
    private final CameraSetupComponent setupComponent;

    TaskProviderSetup(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public ScreenNavigator get() {
      return dagger.internal.Preconditions.checkNotNull(
          setupComponent.setupState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies CameraServiceApi from the parent's getEventManager() accessor.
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
   * Supplies SetupSettings from the parent's setupCamera() accessor.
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
}
