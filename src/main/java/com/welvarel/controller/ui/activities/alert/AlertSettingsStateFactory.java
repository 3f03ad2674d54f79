/*
 * Dagger factory building AlertSettingsActivity2 objects. Each get() calls all nine providers,
 * passes their values to the constructor in a fixed order, and then applies member injection to
 * the new object. No dependency is wrapped lazily, so each one is resolved when the object is
 * built; create() is a static shortcut for the constructor.
 */
package com.welvarel.controller.ui.activities.alert;

import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.CameraSettingsRepository;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.a.ActivityState;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * A {@link Factory} for instances of {@link AlertSettingsActivity2}.
 */
public final class AlertSettingsStateFactory implements Factory<AlertSettingsActivity2> {
  /**
   * Runs after construction, so members it injects are unset while the AlertSettingsActivity2
   * constructor runs.
   */
  private final MembersInjector<AlertSettingsActivity2> membersInjector;

  /**
   * The only String provider here; it feeds the constructor's first argument.
   */
  private final Provider<String> stringProvider;

  /**
   * Supplies the AlertInteractor argument, the type that AlertSettingsControllerFactory produces.
   */
  private final Provider<AlertInteractor> stateProvider;

  private final Provider<ActivityNavigator> uiProvider;

  private final Provider<CameraServiceApi> storageProvider;

  private final Provider<OwlrServiceManager> serviceManagerProvider;

  private final Provider<UserPreferences> appStateProvider;

  private final Provider<CameraScriptPlayer> scriptPlayerProvider;

  private final Provider<ActivityState> themeProvider;

  private final Provider<CameraSettingsRepository> cameraManagerProvider;

  /**
   * Takes the members injector first and then the nine providers in the order get() passes their
   * values to the constructor.
   */
  public AlertSettingsStateFactory(
      MembersInjector<AlertSettingsActivity2> membersInjector,
      Provider<String> stringProvider,
      Provider<AlertInteractor> stateProvider,
      Provider<ActivityNavigator> uiProvider,
      Provider<CameraServiceApi> storageProvider,
      Provider<OwlrServiceManager> serviceManagerProvider,
      Provider<UserPreferences> appStateProvider,
      Provider<CameraScriptPlayer> scriptPlayerProvider,
      Provider<ActivityState> themeProvider,
      Provider<CameraSettingsRepository> cameraManagerProvider) {
    // Assertions run only when enabled, so a null provider would otherwise fail with a
    // NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert uiProvider != null;
    this.uiProvider = uiProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert appStateProvider != null;
    this.appStateProvider = appStateProvider;
    assert scriptPlayerProvider != null;
    this.scriptPlayerProvider = scriptPlayerProvider;
    assert themeProvider != null;
    this.themeProvider = themeProvider;
    assert cameraManagerProvider != null;
    this.cameraManagerProvider = cameraManagerProvider;
  }

  @Override
  public AlertSettingsActivity2 get() {
    // Each call asks every provider again, so whether objects are shared between created instances
    // depends on each provider's scoping; injectMembers returns the same object it was given.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AlertSettingsActivity2(
            stringProvider.get(),
            stateProvider.get(),
            uiProvider.get(),
            storageProvider.get(),
            serviceManagerProvider.get(),
            appStateProvider.get(),
            scriptPlayerProvider.get(),
            themeProvider.get(),
            cameraManagerProvider.get()));
  }

  /**
   * Equivalent to the constructor and takes the same ten arguments in the same order.
   */
  public static Factory<AlertSettingsActivity2> create(
      MembersInjector<AlertSettingsActivity2> membersInjector,
      Provider<String> stringProvider,
      Provider<AlertInteractor> stateProvider,
      Provider<ActivityNavigator> uiProvider,
      Provider<CameraServiceApi> storageProvider,
      Provider<OwlrServiceManager> serviceManagerProvider,
      Provider<UserPreferences> appStateProvider,
      Provider<CameraScriptPlayer> scriptPlayerProvider,
      Provider<ActivityState> themeProvider,
      Provider<CameraSettingsRepository> cameraManagerProvider) {
    return new AlertSettingsStateFactory(membersInjector, stringProvider, stateProvider, uiProvider, storageProvider, serviceManagerProvider, appStateProvider, scriptPlayerProvider, themeProvider, cameraManagerProvider);
  }
}
