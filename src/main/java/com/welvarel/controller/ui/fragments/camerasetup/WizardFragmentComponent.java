package com.welvarel.controller.ui.fragments.camerasetup;

import a.b_2;
import com.welvarel.controller.ui.activities.setup.CameraSetupComponent;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.io.cameras.CameraFacade;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import javax.a.a_2;

/**
 * Component for the address screen: six dependencies come from the parent, and one presenter is
 * injected into CameraAddressFragment.
 */
public final class WizardFragmentComponent implements CameraAddressView {
  private a_2<CameraServiceApi> managerProvider;

  private a_2<ScreenNavigator> setupProvider;

  private a_2<SetupSettings> stateProvider;

  private a_2<CameraFacade> cameraProvider;

  private a_2<ToolbarController> activityProvider;

  private a_2<ActivityNavigator> dialogProvider;

  private a_2<CameraAddressPresenter> presenter;

  private b_2<CameraAddressFragment> injector;

  private WizardFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The providers are created in the same order as the factory takes its arguments; keep both
    // lists in step.
    this.managerProvider = new ManagerProvider(builder.setupComponent);

    this.setupProvider = new SetupProvider(builder.setupComponent);

    this.stateProvider = new StateProvider(builder.setupComponent);

    this.cameraProvider = new CameraProvider(builder.setupComponent);

    this.activityProvider = new ActivityProvider(builder.setupComponent);

    this.dialogProvider = new DialogProvider(builder.setupComponent);

    // Same wrapping of the presenter factory as in the other setup components.
    this.presenter =
        a.a.c_2.a(
            LocationPresenterFactory.create(
                a.a.f.a(),
                managerProvider,
                setupProvider,
                stateProvider,
                cameraProvider,
                activityProvider,
                dialogProvider));

    // Depends on presenter, so it has to stay after the assignment above.
    this.injector = CameraAddressFragment_MembersInjector.create(presenter);
  }

  @Override
  public void inject(CameraAddressFragment target) {
    injector.a(target);
  }

  public static final class Builder {
    private CameraSetupComponent setupComponent;

    private Builder() {}

    public CameraAddressView build() {
      // Without a parent, every provider would fail on its first b() call, so build stops here
      // instead.
      if (setupComponent == null) {
        throw new IllegalStateException(
            CameraSetupComponent.class.getCanonicalName() + " must be set");
      }
      return new WizardFragmentComponent(this);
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
      // A null from the parent is raised as an error on each request, with nothing cached.
      return a.a.g.a(
          setupComponent.getCameraServiceApi(),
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

  private static class CameraProvider implements a_2<CameraFacade> {
    private final CameraSetupComponent setupComponent;

    CameraProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public CameraFacade b() {
      return a.a.g.a(
          setupComponent.getCameraFacade(),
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

  /**
   * Despite its name, this provider hands out the parent's ActivityNavigator.
   */
  private static class DialogProvider implements a_2<ActivityNavigator> {
    private final CameraSetupComponent setupComponent;

    DialogProvider(CameraSetupComponent setupComponent) {
      this.setupComponent = setupComponent;
    }

    @Override
    public ActivityNavigator b() {
      return a.a.g.a(
          setupComponent.getActivityNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
