/*
 * Supplies SetupSettings from CameraSetupModule, which returns the activity it was built with.
 */
package com.welvarel.controller.ui.activities.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetupViewFactory implements Factory<SetupSettings> {
    private final CameraSetupModule module;
    private static final boolean $assertionsDisabled;
    static {
        $assertionsDisabled = true;
    }

    @Override
    public SetupSettings get() {
        return this.createSetupSettings();
    }

    public SetupSettings createSetupSettings() {
        // Each get() asks the module again and gets the same activity back; a null result would
        // make checkNotNull throw.
        return Preconditions.checkNotNull(this.module.provideSetupSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }



    public SetupViewFactory(CameraSetupModule module) {
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<SetupSettings> create(CameraSetupModule module){
        return new SetupViewFactory(module);
    }
}
