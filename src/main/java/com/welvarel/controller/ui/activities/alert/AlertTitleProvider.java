/*
 * Provides a String as a Dagger Factory, and that String is the module's camera id. Each get()
 * reads getCameraId() again and rejects a null with the given message.
 */
package com.welvarel.controller.ui.activities.alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertTitleProvider implements Factory<String> {

    private final AlertSetupModule module;

    @Override
    public String get() {
        return this.provideAlertTitle();
    }

    public AlertTitleProvider(AlertSetupModule module) {
        assert module != null;
        this.module = module;
    }

    public String provideAlertTitle() {
        return Preconditions.checkNotNull(this.module.getCameraId(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(AlertSetupModule module) {
        return new AlertTitleProvider(module);
    }
}
