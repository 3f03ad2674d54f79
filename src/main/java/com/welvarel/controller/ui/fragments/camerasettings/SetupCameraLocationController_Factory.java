/*
 * Creates the CameraLocationFragment objects that SetupCameraLocationFragment uses as its
 * presenter. The constructor stores four argument providers and a members injector. Each get()
 * takes one value from each provider in constructor order, constructs the object and applies the
 * injector. create wraps the constructor.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.ui.activities.ToolbarController;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SetupCameraLocationController_Factory implements Factory<CameraLocationFragment> {
  private static final boolean assertionsOff;
  private final MembersInjector<CameraLocationFragment> membersInjector;
  private final Provider<String> stringProvider;
  private final Provider<CameraServiceApi> managerProvider;
  private final Provider<ToolbarController> hostProvider;
  /**
   * Supplies the service manager, the fourth constructor argument.
   */
  private final Provider<OwlrServiceManager> serviceManagerProvider;

  static {
    assertionsOff = true;
  }

  public SetupCameraLocationController_Factory(MembersInjector<CameraLocationFragment> membersInjector,
      Provider<String> stringProvider,
      Provider<CameraServiceApi> managerProvider,
      Provider<ToolbarController> hostProvider,
      Provider<OwlrServiceManager> serviceManagerProvider) {
    // assertionsOff is always true, so these checks never throw; a null provider is only noticed
    // at get().
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && stringProvider == null) {
      throw new AssertionError();
    }
    this.stringProvider = stringProvider;
    if (!assertionsOff && managerProvider == null) {
      throw new AssertionError();
    }
    this.managerProvider = managerProvider;
    if (!assertionsOff && hostProvider == null) {
      throw new AssertionError();
    }
    this.hostProvider = hostProvider;
    if (!assertionsOff && serviceManagerProvider == null) {
      throw new AssertionError();
    }
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public CameraLocationFragment get() {
    // Nothing is cached, so every call builds a new CameraLocationFragment from fresh provider
    // values.
    return MembersInjectors.injectMembers(membersInjector, new CameraLocationFragment(
    stringProvider.get(), 
    managerProvider.get(), 
    hostProvider.get(), 
    serviceManagerProvider.get()));
  }

  /**
   * The parameter order matches the constructor's: string, CameraServiceApi, ToolbarController,
   * then service manager.
   */
  public static Factory<CameraLocationFragment> create(MembersInjector<CameraLocationFragment> membersInjector,
      Provider<String> stringProvider,
      Provider<CameraServiceApi> managerProvider,
      Provider<ToolbarController> hostProvider,
      Provider<OwlrServiceManager> serviceManagerProvider) {
    return new SetupCameraLocationController_Factory(membersInjector, stringProvider, managerProvider, hostProvider, serviceManagerProvider);
  }
}
