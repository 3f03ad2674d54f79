/*
 * Creates the dependency graph for CameraAccessFragment2: seven objects read from a parent
 * CameraSetupComponent feed CameraSetupPresenterFactory, and the CameraAccessFragment presenter it
 * builds is cached and handed to the members injector that inject uses. Control runs
 * Builder.setupComponent, Builder.build, the private constructor, then initialize, which must
 * finish before inject can work. The parent is the only state shared by the providers. Each
 * provider calls one accessor and turns a null result into NullPointerException.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import dagger.MembersInjector;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.io.managers.CameraConfigLoader;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;
import javax.inject.Provider;

public final class SetupFragmentComponent implements CameraAccessView {
  private Provider<CameraServiceApi> managerProvider;

  private Provider<SetupSettings> stateProvider;

  private Provider<ScreenNavigator> setupProvider;

  private Provider<ToolbarController> activityProvider;

  private Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Reads CameraConfigLoader through the parent's getCameraManager() accessor.
   */
  private Provider<CameraConfigLoader> serviceProvider;

  /**
   * Reads ScriptResultTransformer through the parent's fragmentState() accessor.
   */
  private Provider<ScriptResultTransformer> taskProvider;

  /**
   * Set once in initialize and shared by every inject call on this component.
   */
  private Provider<CameraAccessFragment> presenter;

  private MembersInjector<CameraAccessFragment2> injector;

  private SetupFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The provider objects keep only the parent and read from it on each get() call, so nothing is
    // fetched here.
    this.managerProvider = new ManagerProvider(builder.setupComponent);

    this.stateProvider = new StateProvider(builder.setupComponent);

    this.setupProvider = new SetupProvider(builder.setupComponent);

    this.activityProvider = new ActivityProvider(builder.setupComponent);

    this.analyticsProvider = new AnalyticsProvider(builder.setupComponent);

    this.serviceProvider = new ServiceProvider(builder.setupComponent);

    // All seven providers go to the factory below by position, so their order in that call must
    // match its parameter list: manager, settings, navigator, toolbar, analytics, config loader,
    // transformer.
    this.taskProvider = new TaskProvider(builder.setupComponent);

    // The factory is wrapped by dagger.internal.DoubleCheck.provider, and all later injections take the presenter through
    // that wrapped provider.
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            CameraSetupPresenterFactory.create(
                dagger.internal.MembersInjectors.noOp(),
                managerProvider,
                stateProvider,
                setupProvider,
                activityProvider,
                analyticsProvider,
                serviceProvider,
                taskProvider));

    // The first injection runs the factory, which reads the parent accessors through the seven
    // providers; later injections reuse that presenter. noOp means the presenter gets no field
    // injection after it is constructed.
    this.injector = CameraAccessFragmentMembersInjector.create(presenter);
  }

  /**
   * Delegates to the injector from initialize; repeated calls reuse the one cached presenter.
   */
  @Override
  public void inject(CameraAccessFragment2 target) {
    injector.injectMembers(target);
  }

  public static final class Builder {
    private CameraSetupComponent setupComponent;

    private Builder() {}

    /**
     * Example: builder().build() with no parent throws IllegalStateException naming
     * CameraSetupComponent; with a parent it returns a new component typed as CameraAccessView.
     */
    public CameraAccessView build() {
      if (setupComponent == null) {
        throw new IllegalStateException(
            CameraSetupComponent.class.getCanonicalName() + " must be set");
      }
      return new SetupFragmentComponent(this);
    }

    /**
     * Returns this builder so the call chains into build(); calling it twice keeps the last
     * parent.
     */
    public Builder setupComponent(CameraSetupComponent setupComponent) {
      // The value passes through dagger.internal.Preconditions.checkNotNull before it is stored.
      this.setupComponent = dagger.internal.Preconditions.checkNotNull(setupComponent);
      return this;
    }
  }

  /**
   * Supplies CameraServiceApi from getEventManager(); a null from the parent becomes
   * NullPointerException with the message below when the presenter is created.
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

  /**
   * Supplies ScreenNavigator from the parent's setupState() accessor.
   */
  private static class SetupProvider implements Provider<ScreenNavigator> {
    private final CameraSetupComponent setupComponent;

    SetupProvider(CameraSetupComponent setupComponent) {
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
   * Calls getCameraManager() on every get() and rejects a null result.
   */
  private static class ServiceProvider implements Provider<CameraConfigLoader> {
    private final CameraSetupComponent setupComponent;

    ServiceProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public CameraConfigLoader get() {
      return dagger.internal.Preconditions.checkNotNull(
          setupComponent.getCameraManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls fragmentState() on every get() and rejects a null result.
   */
  private static class TaskProvider implements Provider<ScriptResultTransformer> {
    private final CameraSetupComponent setupComponent;

    TaskProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public ScriptResultTransformer get() {
      return dagger.internal.Preconditions.checkNotNull(
          setupComponent.fragmentState(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
