/*
 * Dagger factory that supplies the Activity held by AboutActivityModule, asking the module again
 * on each get call.
 */
package com.welvarel.ui.activities.about;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactory implements Factory<Activity> {
    private static final boolean assertionsOff = true;
    private final AboutActivityModule module;


    public ProvideActivityFactory(AboutActivityModule aboutActivityModule) {
        if(!assertionsOff && aboutActivityModule == null) {
            throw new AssertionError();
        } else {
            this.module = aboutActivityModule;
        }
    }

    @Override
    public Activity get() {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        // Because the module's constructor rejects a null activity, the wrapped activity always
        // passes the check.
        return (Activity) Preconditions.checkNotNull(this.module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(AboutActivityModule aboutActivityModule) {
        return new ProvideActivityFactory(aboutActivityModule);
    }
}
