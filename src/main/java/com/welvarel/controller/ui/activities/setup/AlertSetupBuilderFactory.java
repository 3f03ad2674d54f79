/*
 * Hands out the module's AlertSetupBuilder. The module creates that builder once, in a field, so
 * every get() returns the same instance for the life of that module.
 */
package com.welvarel.controller.ui.activities.setup;

import com.welvarel.data.AlertSetupBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlertSetupBuilderFactory implements Factory<AlertSetupBuilder> {
    private final CameraSetupModule module;
    private static final boolean $assertionsDisabled;
    static {
        $assertionsDisabled = true;
    }

    @Override
    public AlertSetupBuilder get() {
        return this.createAlertSetupBuilder();
    }

    public AlertSetupBuilder createAlertSetupBuilder() {
        // checkNotNull throws a NullPointerException with this message if the module ever returns
        // null.
        return Preconditions.checkNotNull(this.module.provideAlertSetupBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public AlertSetupBuilderFactory(CameraSetupModule module) {
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<AlertSetupBuilder> create(CameraSetupModule module){
        return new AlertSetupBuilderFactory(module);
    }
}
