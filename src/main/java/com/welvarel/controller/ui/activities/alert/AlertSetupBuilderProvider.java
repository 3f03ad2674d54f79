/*
 * Supplies the AlertSetupBuilder held by an AlertSetupModule as a Dagger Factory. Each get() asks
 * the module again through provideAlertSetupBuilder and rejects a null with the given message.
 */
package com.welvarel.controller.ui.activities.alert;

import com.welvarel.data.AlertSetupBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertSetupBuilderProvider implements Factory<AlertSetupBuilder> {

    private final AlertSetupModule module;

    @Override
    public AlertSetupBuilder get() {
        return this.provideAlertSetupBuilder();
    }

    public AlertSetupBuilderProvider(AlertSetupModule module) {
        // The assert runs only when assertions are enabled; otherwise a null module is stored and
        // fails at the first get().
        assert module != null;
        this.module = module;
    }

    public AlertSetupBuilder provideAlertSetupBuilder() {
        return Preconditions.checkNotNull(this.module.getAlertSetupBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AlertSetupBuilder> create(AlertSetupModule module) {
        return new AlertSetupBuilderProvider(module);
    }
}
