/*
 * Supplies, as a Dagger Factory, the list of ComponentFragment classes bound to
 * AlertSetupComponent. Each get() reads the list from the module's getScreenClasses. A null list
 * fails the check with the given message instead of reaching the code that asked for it.
 */
package com.welvarel.controller.ui.activities.alert;

import com.welvarel.ui.base.ComponentFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FragmentClassesProvider implements Factory<List<Class<ComponentFragment<?, AlertSetupComponent>>>> {

    private final AlertSetupModule module;

    @Override
    public List<Class<ComponentFragment<?, AlertSetupComponent>>> get() {
        return this.provideFragmentClasses();
    }

    public FragmentClassesProvider(AlertSetupModule module) {
        assert module != null;
        this.module = module;
    }

    public List<Class<ComponentFragment<?, AlertSetupComponent>>> provideFragmentClasses() {
        return Preconditions.checkNotNull(this.module.getScreenClasses(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<Class<ComponentFragment<?, AlertSetupComponent>>>> create(AlertSetupModule module) {
        return new FragmentClassesProvider(module);
    }
}
