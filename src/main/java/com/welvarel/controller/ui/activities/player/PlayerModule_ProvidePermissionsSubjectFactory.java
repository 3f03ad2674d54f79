/*
 * Factory that returns the PublishSubject held by PlayerModule. Unlike the stream factories it
 * builds nothing, so every get() hands back that same final subject.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.PermissionsRequestResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvidePermissionsSubjectFactory implements Factory {
    private static final boolean $assertionsOff;
    private final PlayerModule module;

    static {
        $assertionsOff = true;
    }

    @Override
    public Object get() {
        return providePermissionsSubject();
    }

    public PlayerModule_ProvidePermissionsSubjectFactory(PlayerModule module) {
        if(!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    public rx.subjects.PublishSubject<PermissionsRequestResult> providePermissionsSubject() {
        // The PlayerModule constructor already rejected a null subject, so this precondition is a
        // second check on the getter's result.
        return Preconditions.checkNotNull(this.module.getPermissionsSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<rx.subjects.PublishSubject<PermissionsRequestResult>> create(PlayerModule module) {
        return new PlayerModule_ProvidePermissionsSubjectFactory(module);
    }
}
