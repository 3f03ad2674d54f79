/*
 * Builds ExternalAddressFragment objects for dependency injection: get() takes one value from each
 * of the four providers, constructs the object, then passes it through the members injector before
 * returning it. Nothing is cached, so each call returns a new instance with its own freshly
 * provided dependencies.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.controller.ui.activities.setup.SetupSettings;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ToolbarController;

import javax.inject.Provider;

public final class RemoteAddressPresenter_Factory
    implements Factory<ExternalAddressFragment> {
  private final MembersInjector<ExternalAddressFragment> membersInjector;

  private final Provider<CameraServiceApi> dataManagerProvider;

  private final Provider<SetupSettings> cameraIdCallbacksProvider;

  private final Provider<ScreenNavigator> cameraSetupNextCallbackProvider;

  private final Provider<ToolbarController> toolbarControllerProvider;

  /**
   * The asserts run only when assertions are enabled; without them a null provider surfaces later
   * as a NullPointerException in createInstance.
   */
  public RemoteAddressPresenter_Factory(
      MembersInjector<ExternalAddressFragment> membersInjector,
      Provider<CameraServiceApi> dataManagerProvider,
      Provider<SetupSettings> cameraIdCallbacksProvider,
      Provider<ScreenNavigator> cameraSetupNextCallbackProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert cameraIdCallbacksProvider != null;
    this.cameraIdCallbacksProvider = cameraIdCallbacksProvider;
    assert cameraSetupNextCallbackProvider != null;
    this.cameraSetupNextCallbackProvider = cameraSetupNextCallbackProvider;
    assert toolbarControllerProvider != null;
    this.toolbarControllerProvider = toolbarControllerProvider;
  }

  @Override
  public ExternalAddressFragment get() {
    return createInstance();
  }

  /**
   * Argument order matches the ExternalAddressFragment constructor, which takes the settings
   * before the navigator, the reverse of the order AddressSetupPresenter uses.
   */
  public ExternalAddressFragment createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new ExternalAddressFragment(
            dataManagerProvider.get(),
            cameraIdCallbacksProvider.get(),
            cameraSetupNextCallbackProvider.get(),
            toolbarControllerProvider.get()));
  }

  public static Factory<ExternalAddressFragment> create(
      MembersInjector<ExternalAddressFragment> membersInjector,
      Provider<CameraServiceApi> dataManagerProvider,
      Provider<SetupSettings> cameraIdCallbacksProvider,
      Provider<ScreenNavigator> cameraSetupNextCallbackProvider,
      Provider<ToolbarController> toolbarControllerProvider) {
    return new RemoteAddressPresenter_Factory(
        membersInjector,
        dataManagerProvider,
        cameraIdCallbacksProvider,
        cameraSetupNextCallbackProvider,
        toolbarControllerProvider);
  }
}
