/*
 * Dagger factory that exposes an AlertInteractor. It obtains an
 * AlertInteractor.AlertInteractorImpl from its provider and passes it through
 * AlertSettingsModule.asAlertController, which returns it unchanged. Each get() asks the provider
 * again and rejects a null result.
 */
package com.welvarel.controller.ui.activities.alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the alert controller from {@link AlertSettingsModule}.
 */
public final class AlertSettingsControllerFactory implements Factory<AlertInteractor> {
    private final AlertSettingsModule module;
    private final Provider<AlertInteractor.AlertInteractorImpl> controllerProvider;

    public AlertSettingsControllerFactory(
    AlertSettingsModule module,
    Provider<AlertInteractor.AlertInteractorImpl> controllerProvider) {
        assert module != null;
        this.module = module;
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public AlertInteractor get() {
        // The implementation provider is called before the module method; a null from it passes
        // through unchanged and makes checkNotNull throw.
        return Preconditions.checkNotNull(
        module.asAlertController(controllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AlertInteractor> create(
    AlertSettingsModule module,
    Provider<AlertInteractor.AlertInteractorImpl> controllerProvider) {
        return new AlertSettingsControllerFactory(module, controllerProvider);
    }
}
