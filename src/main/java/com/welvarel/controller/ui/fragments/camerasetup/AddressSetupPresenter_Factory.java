/*
 * Supplies AddressSetupPresenter instances to dependency injection: each get() pulls one value
 * from each of the six providers, passes them to the presenter constructor, and then runs the
 * members injector on the new object before returning it. No instance is cached, so every call
 * yields a fresh presenter built from freshly provided dependencies, and callers that need one
 * shared presenter must keep the first result themselves.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.io.cameras.CameraFacade;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

import javax.inject.Provider;

public final class AddressSetupPresenter_Factory
  implements Factory<AddressSetupPresenter> {
  /**
   * Passed together with the newly built presenter to MembersInjectors.injectMembers in
   * createInstance.
   */
  private final MembersInjector<AddressSetupPresenter> membersInjector;

  private final Provider<CameraServiceApi> cameraDataManagerProvider;

  private final Provider<ScreenNavigator> cameraSetupNextCallbackProvider;

  private final Provider<SetupSettings> cameraIdCallbacksProvider;

  private final Provider<CameraFacade> cameraScriptPlayerProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<ActivityNavigator> navigationControllerProvider;

  /**
   * These null checks are Java asserts, which run only when assertions are enabled at run time;
   * without them a null provider shows up later as a NullPointerException inside createInstance.
   */
  public AddressSetupPresenter_Factory(
      MembersInjector<AddressSetupPresenter> membersInjector,
      Provider<CameraServiceApi> cameraDataManagerProvider,
      Provider<ScreenNavigator> cameraSetupNextCallbackProvider,
      Provider<SetupSettings> cameraIdCallbacksProvider,
      Provider<CameraFacade> cameraScriptPlayerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<ActivityNavigator> navigationControllerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert cameraDataManagerProvider != null;
    this.cameraDataManagerProvider = cameraDataManagerProvider;
    assert cameraSetupNextCallbackProvider != null;
    this.cameraSetupNextCallbackProvider = cameraSetupNextCallbackProvider;
    assert cameraIdCallbacksProvider != null;
    this.cameraIdCallbacksProvider = cameraIdCallbacksProvider;
    assert cameraScriptPlayerProvider != null;
    this.cameraScriptPlayerProvider = cameraScriptPlayerProvider;
    assert toolbarControllerProvider != null;
    this.toolbarControllerProvider = toolbarControllerProvider;
    assert navigationControllerProvider != null;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  @Override
  public AddressSetupPresenter get() {
    return createInstance();
  }

  /**
   * Argument order must follow the presenter constructor: data manager, next-screen navigator,
   * settings, camera facade, toolbar controller, navigation controller. Each provider's get() runs
   * once per presenter built, so any provider that itself creates objects hands this presenter its
   * own copy.
   */
  public AddressSetupPresenter createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddressSetupPresenter(
            cameraDataManagerProvider.get(),
            cameraSetupNextCallbackProvider.get(),
            cameraIdCallbacksProvider.get(),
            cameraScriptPlayerProvider.get(),
            toolbarControllerProvider.get(),
            navigationControllerProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface
   * type, so callers depend only on that interface.
   */
  public static Factory<AddressSetupPresenter> create(
      MembersInjector<AddressSetupPresenter> membersInjector,
      Provider<CameraServiceApi> cameraDataManagerProvider,
      Provider<ScreenNavigator> cameraSetupNextCallbackProvider,
      Provider<SetupSettings> cameraIdCallbacksProvider,
      Provider<CameraFacade> cameraScriptPlayerProvider,
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<ActivityNavigator> navigationControllerProvider) {
    return new AddressSetupPresenter_Factory(
        membersInjector,
        cameraDataManagerProvider,
        cameraSetupNextCallbackProvider,
        cameraIdCallbacksProvider,
        cameraScriptPlayerProvider,
        toolbarControllerProvider,
        navigationControllerProvider);
  }
}
