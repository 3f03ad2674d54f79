/*
 * Dagger factory that returns the Activity held by an AlertSettingsModule and rejects null. Each
 * get() reads the module again, so it yields the activity the module was built with.
 */
package com.welvarel.controller.ui.activities.alert;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the activity from {@link AlertSettingsModule}.
 */
public final class AlertSettingsActivityFactory implements Factory<Activity> {
    private final AlertSettingsModule module;

    public AlertSettingsActivityFactory(AlertSettingsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Activity get() {
        // checkNotNull throws NullPointerException with this message if the module was built with
        // a null activity.
        return Preconditions.checkNotNull(
        module.getActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(AlertSettingsModule module) {
        return new AlertSettingsActivityFactory(module);
    }
}
