/*
 * Builds a PlayerMenuController by constructor injection and then finishes it with members
 * injection. Each get reads the toolbar controller, navigator, camera manager and world camera
 * from their providers and constructs a new instance. It then runs the members injector over that
 * instance before returning it. No instance is kept, so every call yields a distinct object unless
 * an outer scope wraps this factory.
 */
package com.welvarel.ui.activities.player;

import com.welvarel.data.WorldCamera;
import com.welvarel.io.managers.WorldCameraManager;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OverlayStateFactory implements Factory<PlayerMenuController> {
  private static final boolean $assertionsDisabled = true;
  private final Provider<ActivityNavigator> dialogProvider;
  private final Provider<WorldCameraManager> managerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  /**
   * Applied only after construction, so anything it injects is not yet set while the
   * PlayerMenuController constructor runs.
   */
  private final MembersInjector<PlayerMenuController> overlayStateProvider;
  private final Provider<WorldCamera> worldCameraProvider;

  public OverlayStateFactory(MembersInjector<PlayerMenuController> overlayStateProvider, Provider<ToolbarController> toolbarControllerProvider, Provider<ActivityNavigator> dialogProvider, Provider<WorldCameraManager> managerProvider, Provider<WorldCamera> worldCameraProvider) {
    // With the flag fixed at true every test in this chain passes, so all five providers are
    // stored without null checks and none of the AssertionError branches is reached.
    if (($assertionsDisabled) || (overlayStateProvider != null)) {
      this.overlayStateProvider = overlayStateProvider;
      if (($assertionsDisabled) || (toolbarControllerProvider != null)) {
        this.toolbarControllerProvider = toolbarControllerProvider;
        if (($assertionsDisabled) || (dialogProvider != null)) {
          this.dialogProvider = dialogProvider;
          if (($assertionsDisabled) || (managerProvider != null)) {
            this.managerProvider = managerProvider;
            if (($assertionsDisabled) || (worldCameraProvider != null)) {
              this.worldCameraProvider = worldCameraProvider;
              return;
            }
          }
        } else {
          throw new AssertionError();
        }
      } else {
        throw new AssertionError();
      }
    }
    throw new AssertionError();
  }

  public static Factory<PlayerMenuController> create(MembersInjector<PlayerMenuController> overlayStateProvider, Provider<ToolbarController> toolbarControllerProvider, Provider<ActivityNavigator> dialogProvider, Provider<WorldCameraManager> managerProvider, Provider<WorldCamera> worldCameraProvider) {
    return new OverlayStateFactory(overlayStateProvider, toolbarControllerProvider, dialogProvider, managerProvider, worldCameraProvider);
  }

  @Override
  public PlayerMenuController get() {
    return provideOverlayState();
  }

  public PlayerMenuController provideOverlayState() {
    // Arguments are evaluated left to right in constructor parameter order; a provider that throws
    // aborts before any instance exists.
    PlayerMenuController toolbarController = new PlayerMenuController(this.toolbarControllerProvider.get(), this.dialogProvider.get(), this.managerProvider.get(), this.worldCameraProvider.get());
    // MembersInjectors.injectMembers runs the injector on this instance and returns that same
    // object.
    return MembersInjectors.injectMembers(this.overlayStateProvider, toolbarController);
  }
}
