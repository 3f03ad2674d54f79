/*
 * Fills the dependency fields of an AlertSetupActivity from nine providers. The providers are
 * passed in once, through create or the constructor, and kept in final fields. Each injectMembers
 * call then takes one value from every provider and writes it straight into the matching field of
 * the given activity. The navigator is the exception: it is wrapped so that it resolves on first
 * use. The provider field names do not follow the types they supply, so the assignments in
 * injectMembers are the reliable map from each provider to its target field.
 */
package com.welvarel.controller.ui.activities.alert;

import com.welvarel.data.AlertSetupBuilder;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.CameraSettingsRepository;
import com.welvarel.ui.activities.ActivityExtras;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.base.ComponentFragment;
import dagger.MembersInjector;

import java.util.List;
import javax.inject.Provider;

public final class AlertSetupActivityMembersInjector implements MembersInjector<AlertSetupActivity> {
  private final Provider<ActivityExtras> activityProvider;

  private final Provider<ToolbarController> presenterProvider;

  private final Provider<CameraSettingsRepository> managerProvider;

  private final Provider<CameraServiceApi> settingsManagerProvider;

  private final Provider<AlertInteractor> alertCallbackProvider;

  private final Provider<ActivityNavigator> sharedPreferencesProvider;

  private final Provider<String> titleProvider;

  private final Provider<List<Class<ComponentFragment<?, AlertSetupComponent>>>>
      receiverClassesProvider;

  private final Provider<AlertSetupBuilder> alertSetupBuilderProvider;

  /**
   * Stores each provider without calling it, so no dependency is created until injectMembers runs.
   */
  public AlertSetupActivityMembersInjector(
      Provider<ActivityExtras> activityProvider,
      Provider<ToolbarController> presenterProvider,
      Provider<CameraSettingsRepository> managerProvider,
      Provider<CameraServiceApi> settingsManagerProvider,
      Provider<AlertInteractor> alertCallbackProvider,
      Provider<ActivityNavigator> sharedPreferencesProvider,
      Provider<String> titleProvider,
      Provider<List<Class<ComponentFragment<?, AlertSetupComponent>>>>
          receiverClassesProvider,
      Provider<AlertSetupBuilder> alertSetupBuilderProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // here and fails only once injectMembers uses it.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
    assert alertCallbackProvider != null;
    this.alertCallbackProvider = alertCallbackProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert titleProvider != null;
    this.titleProvider = titleProvider;
    assert receiverClassesProvider != null;
    this.receiverClassesProvider = receiverClassesProvider;
    assert alertSetupBuilderProvider != null;
    this.alertSetupBuilderProvider = alertSetupBuilderProvider;
  }

  /**
   * Static entry point that forwards the same nine providers, in the same order, to the
   * constructor.
   */
  public static MembersInjector<AlertSetupActivity> create(
      Provider<ActivityExtras> activityProvider,
      Provider<ToolbarController> presenterProvider,
      Provider<CameraSettingsRepository> managerProvider,
      Provider<CameraServiceApi> settingsManagerProvider,
      Provider<AlertInteractor> alertCallbackProvider,
      Provider<ActivityNavigator> sharedPreferencesProvider,
      Provider<String> titleProvider,
      Provider<List<Class<ComponentFragment<?, AlertSetupComponent>>>>
          receiverClassesProvider,
      Provider<AlertSetupBuilder> alertSetupBuilderProvider) {
    return new AlertSetupActivityMembersInjector(
        activityProvider,
        presenterProvider,
        managerProvider,
        settingsManagerProvider,
        alertCallbackProvider,
        sharedPreferencesProvider,
        titleProvider,
        receiverClassesProvider,
        alertSetupBuilderProvider);
  }

  @Override
  public void injectMembers(AlertSetupActivity instance) {
    // A null activity is rejected before any provider is called, so no dependency is created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() here is made once per injected activity, so whether two activities share an
    // instance depends on how each provider is bound, not on this class.
    instance.bundleController = activityProvider.get();
    instance.toolbarController = presenterProvider.get();
    instance.cameraSettingsDataManager = managerProvider.get();
    instance.cameraDataManager = settingsManagerProvider.get();
    instance.alertController = alertCallbackProvider.get();
    // The navigator is injected lazily.
    instance.navigationController = dagger.internal.DoubleCheck.lazy(sharedPreferencesProvider);
    instance.cameraId = titleProvider.get();
    instance.screens = receiverClassesProvider.get();
    instance.alertSetupBuilder = alertSetupBuilderProvider.get();
  }
}
