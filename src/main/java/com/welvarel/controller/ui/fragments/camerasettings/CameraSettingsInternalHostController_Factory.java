/*
 * Creates CameraSettingsInternalHostController instances on demand. The constructor stores six
 * argument providers and a members injector. Each get() pulls one value from every provider, calls
 * the controller's constructor with them and then runs the members injector on the new object.
 * create is a static shortcut that takes the same arguments in the same order.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class CameraSettingsInternalHostController_Factory implements Factory<CameraSettingsInternalHostController> {
  private static final boolean assertionsOff;
  /**
   * Run on each new controller after construction to set any fields that are injected rather than
   * passed to the constructor.
   */
  private final MembersInjector<CameraSettingsInternalHostController> membersInjector;
  /**
   * Supplies the cameraId argument.
   */
  private final Provider<String> stringProvider;
  /**
   * Supplies the NetworkMonitor that the controller receives as customNavigator.
   */
  private final Provider<NetworkMonitor> settingsProvider;
  private final Provider<ActivityNavigator> activityProvider;
  private final Provider<CameraServiceApi> managerProvider;
  private final Provider<CameraScriptPlayer> scriptPlayerProvider;
  private final Provider<ToolbarController> hostProvider;

  static {
    assertionsOff = true;
  }

  public CameraSettingsInternalHostController_Factory(MembersInjector<CameraSettingsInternalHostController> membersInjector,
      Provider<String> stringProvider,
      Provider<NetworkMonitor> settingsProvider,
      Provider<ActivityNavigator> activityProvider,
      Provider<CameraServiceApi> managerProvider,
      Provider<CameraScriptPlayer> scriptPlayerProvider,
      Provider<ToolbarController> hostProvider) {
    // assertionsOff is always true, so none of these checks throws; a null provider is kept and
    // fails with a NullPointerException at the first get().
    if (!assertionsOff && membersInjector == null) {
      throw new AssertionError();
    }
    this.membersInjector = membersInjector;
    if (!assertionsOff && stringProvider == null) {
      throw new AssertionError();
    }
    this.stringProvider = stringProvider;
    if (!assertionsOff && settingsProvider == null) {
      throw new AssertionError();
    }
    this.settingsProvider = settingsProvider;
    if (!assertionsOff && activityProvider == null) {
      throw new AssertionError();
    }
    this.activityProvider = activityProvider;
    if (!assertionsOff && managerProvider == null) {
      throw new AssertionError();
    }
    this.managerProvider = managerProvider;
    if (!assertionsOff && scriptPlayerProvider == null) {
      throw new AssertionError();
    }
    this.scriptPlayerProvider = scriptPlayerProvider;
    if (!assertionsOff && hostProvider == null) {
      throw new AssertionError();
    }
    this.hostProvider = hostProvider;
  }

  @Override
  public CameraSettingsInternalHostController get() {
    // Java evaluates these arguments left to right, so the providers are called in constructor
    // order on every call. MembersInjectors.injectMembers returns the same instance after
    // injecting it. Nothing is cached, so each call yields a separate controller.
    return MembersInjectors.injectMembers(membersInjector, new CameraSettingsInternalHostController(
    stringProvider.get(), 
    settingsProvider.get(), 
    activityProvider.get(), 
    managerProvider.get(), 
    scriptPlayerProvider.get(), 
    hostProvider.get()));
  }

  /**
   * The parameter order must match the constructor's: for example, the fifth provider feeds the
   * CameraScriptPlayer and the sixth feeds the ToolbarController.
   */
  public static Factory<CameraSettingsInternalHostController> create(MembersInjector<CameraSettingsInternalHostController> membersInjector,
      Provider<String> stringProvider,
      Provider<NetworkMonitor> settingsProvider,
      Provider<ActivityNavigator> activityProvider,
      Provider<CameraServiceApi> managerProvider,
      Provider<CameraScriptPlayer> scriptPlayerProvider,
      Provider<ToolbarController> hostProvider) {
    return new CameraSettingsInternalHostController_Factory(membersInjector, stringProvider, settingsProvider, activityProvider, managerProvider, scriptPlayerProvider, hostProvider);
  }
}
