/*
 * Dagger factory that supplies the camera id String stored in an AlertSettingsModule.
 */
package com.welvarel.controller.ui.activities.alert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the camera id from {@link AlertSettingsModule}.
 */
public final class AlertSettingsCameraIdFactory implements Factory<String> {
    private final AlertSettingsModule module;

    public AlertSettingsCameraIdFactory(AlertSettingsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public String get() {
        // Throws NullPointerException with this message when the module holds a null camera id;
        // each get() reads the module's stored value again.
        return Preconditions.checkNotNull(
        module.getCameraId(),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(AlertSettingsModule module) {
        return new AlertSettingsCameraIdFactory(module);
    }
}
