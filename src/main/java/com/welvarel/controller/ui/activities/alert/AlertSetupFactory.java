/*
 * Builds a new AlertInteractorImpl on each get, reading one value from each of six providers in
 * constructor order. AlertSetupDagger wraps this factory in DoubleCheck, so within that component
 * only the first get actually builds an interactor.
 */
package com.welvarel.controller.ui.activities.alert;

import com.welvarel.controller.ui.activities.billing.SubscriptionBilling;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.app.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlertSetupFactory implements Factory<AlertInteractor.AlertInteractorImpl> {
  /**
   * Each field is a provider rather than a value, so dependencies are resolved only when get runs.
   */
  private final Provider<String> cameraIdProvider;

  private final Provider<CameraServiceApi> cameraManagerProvider;

  private final Provider<OwlrServiceManager> serviceManagerProvider;

  private final Provider<UserPreferences> billingProvider;

  private final Provider<CameraScriptPlayer> cameraScriptPlayerProvider;

  private final Provider<SubscriptionBilling> controllerProvider;

  /**
   * The asserts run only when assertions are enabled; without them a null provider fails later, on
   * get.
   */
  public AlertSetupFactory(
      Provider<String> cameraIdProvider,
      Provider<CameraServiceApi> cameraManagerProvider,
      Provider<OwlrServiceManager> serviceManagerProvider,
      Provider<UserPreferences> billingProvider,
      Provider<CameraScriptPlayer> cameraScriptPlayerProvider,
      Provider<SubscriptionBilling> controllerProvider) {
    assert cameraIdProvider != null;
    this.cameraIdProvider = cameraIdProvider;
    assert cameraManagerProvider != null;
    this.cameraManagerProvider = cameraManagerProvider;
    assert serviceManagerProvider != null;
    this.serviceManagerProvider = serviceManagerProvider;
    assert billingProvider != null;
    this.billingProvider = billingProvider;
    assert cameraScriptPlayerProvider != null;
    this.cameraScriptPlayerProvider = cameraScriptPlayerProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  /**
   * The get calls run in the order of the AlertInteractorImpl constructor. A provider that throws
   * stops construction before any interactor exists; for example, an unset billing delegate would
   * fail at the sixth call.
   */
  @Override
  public AlertInteractor.AlertInteractorImpl get() {
    return new AlertInteractor.AlertInteractorImpl(
        cameraIdProvider.get(),
        cameraManagerProvider.get(),
        serviceManagerProvider.get(),
        billingProvider.get(),
        cameraScriptPlayerProvider.get(),
        controllerProvider.get());
  }

  /**
   * The component calls this static create, and the Factory return type lets it be wrapped in
   * DoubleCheck.
   */
  public static Factory<AlertInteractor.AlertInteractorImpl> create(
      Provider<String> cameraIdProvider,
      Provider<CameraServiceApi> cameraManagerProvider,
      Provider<OwlrServiceManager> serviceManagerProvider,
      Provider<UserPreferences> billingProvider,
      Provider<CameraScriptPlayer> cameraScriptPlayerProvider,
      Provider<SubscriptionBilling> controllerProvider) {
    return new AlertSetupFactory(
        cameraIdProvider,
        cameraManagerProvider,
        serviceManagerProvider,
        billingProvider,
        cameraScriptPlayerProvider,
        controllerProvider);
  }
}
