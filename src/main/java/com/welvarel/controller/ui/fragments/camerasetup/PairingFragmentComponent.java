/*
 * Wires RemoteAddressFragment to a single ExternalAddressFragment presenter made from four objects
 * read out of a parent CameraSetupComponent. Builder.build rejects a missing parent, and the
 * private constructor then runs initialize. initialize chains the four providers into
 * RemoteAddressPresenter_Factory, caches the result with DoubleCheck, and hands that cached
 * provider to the members injector that inject calls. The parent is the only state the providers
 * share.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import dagger.MembersInjector;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;
import javax.inject.Provider;

public final class PairingFragmentComponent implements RemoteAddressView {
  private Provider<CameraServiceApi> managerProvider;

  private Provider<SetupSettings> stateProvider;

  private Provider<ScreenNavigator> setupProvider;

  private Provider<ToolbarController> activityProvider;

  private Provider<ExternalAddressFragment> presenterProvider;

  private MembersInjector<RemoteAddressFragment> injector;

  private PairingFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers only store the parent here; its accessors run when the presenter is first built.
    this.managerProvider = new ManagerProvider(builder.setupComponent);

    this.stateProvider = new StateProvider(builder.setupComponent);

    this.setupProvider = new SetupProvider(builder.setupComponent);

    this.activityProvider = new ActivityProvider(builder.setupComponent);

    // The first get builds ExternalAddressFragment from the four providers, passed by position in
    // the factory's argument order, and every later get returns that same object, including the
    // get made for a second injected fragment. noOp skips field injection into the presenter.
    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(
            RemoteAddressPresenter_Factory.create(
                dagger.internal.MembersInjectors.noOp(),
                managerProvider,
                stateProvider,
                setupProvider,
                activityProvider));

    // Given the cached provider, so the presenter it places in a fragment is the shared one.
    this.injector = RemoteAddressFragment_MembersInjector.create(presenterProvider);
  }

  /**
   * Delegates to the injector; the presenter it places comes from the cached provider, so it is
   * not rebuilt for each call.
   */
  @Override
  public void inject(RemoteAddressFragment target) {
    injector.injectMembers(target);
  }

  public static final class Builder {
    private CameraSetupComponent setupComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming CameraSetupComponent if the setter was never called, and
     * otherwise returns the new component typed as RemoteAddressView.
     */
    public RemoteAddressView build() {
      if (setupComponent == null) {
        throw new IllegalStateException(
            CameraSetupComponent.class.getCanonicalName() + " must be set");
      }
      return new PairingFragmentComponent(this);
    }

    /**
     * A null argument is rejected here with NullPointerException, so the null check in build only
     * catches a setter that was never called. Calling it twice keeps the last parent.
     */
    public Builder setupComponent(CameraSetupComponent setupComponent) {
      this.setupComponent = dagger.internal.Preconditions.checkNotNull(setupComponent);
      return this;
    }
  }

  /**
   * Returns getEventManager(), throwing NullPointerException with the message below if the parent
   * returns null.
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
   * Supplies ScreenNavigator from the parent's setupState() accessor, checked for null on each
   * call.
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
}
