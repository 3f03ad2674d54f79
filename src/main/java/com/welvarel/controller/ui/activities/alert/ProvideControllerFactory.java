/*
 * Turns the onboarding controller into an AlertEventHandler: each get fetches an
 * AlertOnboardingActivity2 from its provider and passes it to the module, which returns it cast to
 * the handler type. The module rejects a null controller before the cast, and a null result here
 * throws NullPointerException.
 */
package com.welvarel.controller.ui.activities.alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideControllerFactory implements Factory<AlertEventHandler> {
  private final AlertOnboardingModule module;

  private final Provider<AlertOnboardingActivity2> controllerProvider;

  public ProvideControllerFactory(
      AlertOnboardingModule module, Provider<AlertOnboardingActivity2> controllerProvider) {
    assert module != null;
    this.module = module;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  /**
   * The controller is fetched on every call, so any reuse of one instance depends on the provider
   * given to create.
   */
  @Override
  public AlertEventHandler get() {
    return Preconditions.checkNotNull(
        module.provideAlertPresenter(controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlertEventHandler> create(
      AlertOnboardingModule module, Provider<AlertOnboardingActivity2> controllerProvider) {
    return new ProvideControllerFactory(module, controllerProvider);
  }
}
