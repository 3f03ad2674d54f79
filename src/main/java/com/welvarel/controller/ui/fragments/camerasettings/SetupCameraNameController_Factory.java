/*
 * Creates the CameraNameFragment objects that SetupCameraNameFragment uses as its presenter. It
 * stores four providers and a members injector. Each get() constructs a new object from one value
 * per provider, called in argument order, and then injects its fields.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.ui.activities.ToolbarController;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SetupCameraNameController_Factory implements Factory<CameraNameFragment> {
  private static final boolean assertionsOff;
  private final MembersInjector<CameraNameFragment> membersInjector;
  private final Provider<String> stringProvider;
  private final Provider<CameraServiceApi> managerProvider;
  private final Provider<ToolbarController> hostProvider;
  private final Provider<OwlrServiceManager> serviceManagerProvider;

  static {
    assertionsOff = true;
  }

  public SetupCameraNameController_Factory(MembersInjector<CameraNameFragment> membersInjector,
      Provider<String> stringProvider,
      Provider<CameraServiceApi> managerProvider,
      Provider<ToolbarController> hostProvider,
      Provider<OwlrServiceManager> serviceManagerProvider) {
    // assertionsOff is always true, so no check here throws; a null provider surfaces at get().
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
  public CameraNameFragment get() {
    // Arguments are evaluated left to right, and nothing is cached, so every call gives a distinct
    // CameraNameFragment.
    return MembersInjectors.injectMembers(membersInjector, new CameraNameFragment(
    stringProvider.get(), 
    managerProvider.get(), 
    hostProvider.get(), 
    serviceManagerProvider.get()));
  }

  /**
   * The parameter order mirrors the constructor's: string, CameraServiceApi, ToolbarController,
   * then service manager.
   */
  public static Factory<CameraNameFragment> create(MembersInjector<CameraNameFragment> membersInjector,
      Provider<String> stringProvider,
      Provider<CameraServiceApi> managerProvider,
      Provider<ToolbarController> hostProvider,
      Provider<OwlrServiceManager> serviceManagerProvider) {
    return new SetupCameraNameController_Factory(membersInjector, stringProvider, managerProvider, hostProvider, serviceManagerProvider);
  }
}
