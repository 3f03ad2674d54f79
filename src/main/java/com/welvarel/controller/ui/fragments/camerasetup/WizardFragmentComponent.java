/*
 * Builds CameraAddressFragment's graph: six providers that read from a parent
 * CameraSetupComponent, one cached AddressSetupPresenter made from them, and a members injector
 * that places that presenter. Builder.build, the private constructor and initialize run in that
 * order, so inject works as soon as build returns. The parent is the only state the providers
 * share. Its six accessors are first called when the presenter is first requested, not at build
 * time.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import dagger.MembersInjector;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.io.cameras.CameraFacade;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import javax.inject.Provider;

public final class WizardFragmentComponent implements CameraAddressView {
  private Provider<CameraServiceApi> managerProvider;

  private Provider<ScreenNavigator> setupProvider;

  private Provider<SetupSettings> stateProvider;

  /**
   * Reads CameraFacade from the parent's getCameraController() accessor.
   */
  private Provider<CameraFacade> cameraProvider;

  private Provider<ToolbarController> activityProvider;

  /**
   * Reads ActivityNavigator from the parent's getDialogComponent() accessor.
   */
  private Provider<ActivityNavigator> dialogProvider;

  /**
   * DoubleCheck-wrapped, so it yields one AddressSetupPresenter for the life of this component
   * instance.
   */
  private Provider<AddressSetupPresenter> presenter;

  private MembersInjector<CameraAddressFragment> injector;

  private WizardFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each provider only stores the parent here, so the order of these assignments is free; what
    // must match the factory is the argument order below.
    this.managerProvider = new ManagerProvider(builder.setupComponent);

    this.setupProvider = new SetupProvider(builder.setupComponent);

    this.stateProvider = new StateProvider(builder.setupComponent);

    this.cameraProvider = new CameraProvider(builder.setupComponent);

    this.activityProvider = new ActivityProvider(builder.setupComponent);

    this.dialogProvider = new DialogProvider(builder.setupComponent);

    // The first get calls the factory with the six providers in its parameter order: manager,
    // navigator, settings, camera, toolbar, dialogs. Later gets return the stored presenter, and
    // noOp leaves it without field injection.
    this.presenter =
        dagger.internal.DoubleCheck.provider(
            AddressSetupPresenter_Factory.create(
                dagger.internal.MembersInjectors.noOp(),
                managerProvider,
                setupProvider,
                stateProvider,
                cameraProvider,
                activityProvider,
                dialogProvider));

    // Built from the cached provider, so every injected fragment receives the same presenter.
    this.injector = CameraAddressFragment_MembersInjector.create(presenter);
  }

  /**
   * Delegates to the injector prepared in initialize; calling it again on another fragment reuses
   * the cached presenter.
   */
  @Override
  public void inject(CameraAddressFragment target) {
    injector.injectMembers(target);
  }

  public static final class Builder {
    private CameraSetupComponent setupComponent;

    private Builder() {}

    /**
     * Returns the new component typed as CameraAddressView rather than this class.
     */
    public CameraAddressView build() {
      // Without a parent, every provider would fail on its first get() call, so build stops here
      // instead.
      if (setupComponent == null) {
        throw new IllegalStateException(
            CameraSetupComponent.class.getCanonicalName() + " must be set");
      }
      return new WizardFragmentComponent(this);
    }

    /**
     * Rejects null with NullPointerException before storing, returns this builder for chaining,
     * and keeps the last parent if called more than once.
     */
    public Builder setupComponent(CameraSetupComponent setupComponent) {
      this.setupComponent = dagger.internal.Preconditions.checkNotNull(setupComponent);
      return this;
    }
  }

  /**
   * Supplies CameraServiceApi from getEventManager(), throwing NullPointerException with the
   * message below if the parent returns null.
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
   * Supplies CameraFacade from getCameraController(), checked for null on every call.
   */
  private static class CameraProvider implements Provider<CameraFacade> {
    private final CameraSetupComponent setupComponent;

    CameraProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public CameraFacade get() {
      return dagger.internal.Preconditions.checkNotNull(
          setupComponent.getCameraController(),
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
   * Supplies ActivityNavigator from getDialogComponent(), checked for null on every call.
   */
  private static class DialogProvider implements Provider<ActivityNavigator> {
    private final CameraSetupComponent setupComponent;

    DialogProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public ActivityNavigator get() {
      return dagger.internal.Preconditions.checkNotNull(
          setupComponent.getDialogComponent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
