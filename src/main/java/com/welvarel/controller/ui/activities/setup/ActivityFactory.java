/*
 * Supplies the setup Activity from CameraSetupModule.provideActivity; if the module returns null,
 * checkNotNull throws a NullPointerException with the given message.
 */
package com.welvarel.controller.ui.activities.setup;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
    private final CameraSetupModule module;
    private static final boolean $assertionsDisabled;
    static {
        $assertionsDisabled = true;
    }

    @Override
    public Activity get() {
        return this.createActivity();
    }

    public Activity createActivity() {
        // Each call asks the module again, and the module returns the activity it was built with.
        return Preconditions.checkNotNull(this.module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }


    public ActivityFactory(CameraSetupModule module) {
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public static Factory<Activity> create(CameraSetupModule module){
        return new ActivityFactory(module);
    }
}
