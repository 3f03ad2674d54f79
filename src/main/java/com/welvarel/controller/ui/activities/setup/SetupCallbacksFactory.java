/*
 * Supplies the SetupNavigator binding by asking CameraSetupModule, which returns its activity cast
 * to SetupNavigator.
 */
package com.welvarel.controller.ui.activities.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetupCallbacksFactory implements Factory<SetupNavigator> {
    private final CameraSetupModule module;
    private static final boolean $assertionsDisabled;
    static {
        $assertionsDisabled = true;
    }

    @Override
    public SetupNavigator get() {
        return this.createSetupNavigator();
    }

    public SetupNavigator createSetupNavigator() {
        // If the module returns null, checkNotNull throws a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(this.module.provideSetupNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public SetupCallbacksFactory(CameraSetupModule module) {
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<SetupNavigator> create(CameraSetupModule module){
        return new SetupCallbacksFactory(module);
    }
}
