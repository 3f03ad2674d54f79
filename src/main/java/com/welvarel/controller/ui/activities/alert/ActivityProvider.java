/*
 * Supplies the Activity held by an AlertSetupModule as a Dagger Factory. Each get() goes through
 * provideActivity, which asks the module again on every call.
 */
package com.welvarel.controller.ui.activities.alert;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {

    private final AlertSetupModule module;

    @Override
    public Activity get() {
        return this.provideActivity();
    }

    public ActivityProvider(AlertSetupModule module) {
        assert module != null;
        this.module = module;
    }

    public Activity provideActivity() {
        // A null from the module fails here with this message rather than being handed to the code
        // that asked for it.
        return Preconditions.checkNotNull(this.module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(AlertSetupModule module) {
        return new ActivityProvider(module);
    }
}
