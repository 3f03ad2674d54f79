/*
 * Produces the AlertInteractor for alert setup. Each call takes an AlertInteractorImpl from
 * billingProvider and passes it through the module's toController. A null result from toController
 * is rejected with the given message.
 */
package com.welvarel.controller.ui.activities.alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsControllerProvider implements Factory<AlertInteractor> {

  private final AlertSetupModule module;
  private final Provider<AlertInteractor.AlertInteractorImpl> billingProvider;

  @Override
  public AlertInteractor get() {
    return this.provideSettingsController();
  }

  public SettingsControllerProvider(AlertSetupModule module, Provider<AlertInteractor.AlertInteractorImpl> billingProvider) {
    assert module != null;
    this.module = module;
    assert billingProvider != null;
    this.billingProvider = billingProvider;
  }

  public AlertInteractor provideSettingsController() {
    // The provider is read when an interactor is requested, not in the constructor, so the
    // implementation is resolved only at that point.
    return Preconditions.checkNotNull(this.module.toController(this.billingProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlertInteractor> create(AlertSetupModule module, Provider<AlertInteractor.AlertInteractorImpl> billingProvider) {
    return new SettingsControllerProvider(module, billingProvider);
  }
}
