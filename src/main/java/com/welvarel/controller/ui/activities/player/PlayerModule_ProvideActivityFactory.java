/*
 * Factory that supplies the player's Activity by calling PlayerModule.getActivity on every get().
 * Nothing is cached, and Preconditions.checkNotNull turns a null activity into a
 * NullPointerException.
 */
package com.welvarel.controller.ui.activities.player;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideActivityFactory implements Factory {
    private static final boolean $assertionsOff;
    private final PlayerModule module;

    static {
        // Set to true, so the constructor's null check on module never fires.
        $assertionsOff = true;
    }

    @Override
    public Object get() {
        return provideActivity();
    }

    public PlayerModule_ProvideActivityFactory(PlayerModule module) {
        if(!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    public Activity provideActivity() {
        return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(PlayerModule module) {
        return new PlayerModule_ProvideActivityFactory(module);
    }
}
