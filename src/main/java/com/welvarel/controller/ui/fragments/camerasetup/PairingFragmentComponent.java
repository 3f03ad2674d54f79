package com.welvarel.controller.ui.fragments.camerasetup;

import a.b_2;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;
import javax.a.a_2;

/**
 * Component for the remote address screen, built from four parent dependencies.
 */
public final class PairingFragmentComponent implements RemoteAddressView {
  private a_2<CameraServiceApi> managerProvider;

  private a_2<SetupSettings> stateProvider;

  private a_2<ScreenNavigator> setupProvider;

  private a_2<ToolbarController> activityProvider;

  private a_2<ExternalAddressFragment> presenterProvider;

  private b_2<RemoteAddressFragment> injector;

  private PairingFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.managerProvider = new ManagerProvider(builder.setupComponent);

    this.stateProvider = new StateProvider(builder.setupComponent);

    this.setupProvider = new SetupProvider(builder.setupComponent);

    this.activityProvider = new ActivityProvider(builder.setupComponent);

    // RemoteAddressPresenter_Factory takes its provider arguments in this order; reordering them
    // can pass the wrong dependency.
    this.presenterProvider =
        a.a.c_2.a(
            RemoteAddressPresenter_Factory.create(
                a.a.f.a(),
                managerProvider,
                stateProvider,
                setupProvider,
                activityProvider));

    // Uses the wrapped provider above, so it must stay after that assignment.
    this.injector = RemoteAddressFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(RemoteAddressFragment target) {
    injector.a(target);
  }

  public static final class Builder {
    private CameraSetupComponent setupComponent;

    private Builder() {}

    public RemoteAddressView build() {
      // A missing parent is rejected at build() rather than at the first injection.
      if (setupComponent == null) {
        throw new IllegalStateException(
            CameraSetupComponent.class.getCanonicalName() + " must be set");
      }
      return new PairingFragmentComponent(this);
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
      // Null results from the parent are rejected on each call, not once at setup.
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
}
