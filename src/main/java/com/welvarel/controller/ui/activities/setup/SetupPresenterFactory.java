/*
 * Supplies the ScreenNavigator binding by taking an AbstractSetupFlow from its provider and
 * letting the module return that flow as a ScreenNavigator.
 */
package com.welvarel.controller.ui.activities.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetupPresenterFactory implements Factory<ScreenNavigator> {
    private final CameraSetupModule module;
    private final Provider<AbstractSetupFlow> flowProvider;
    private static final boolean $assertionsDisabled;
    static {
        $assertionsDisabled = true;
    }

    @Override
    public ScreenNavigator get() {
        return this.createScreenNavigator();
    }

    public ScreenNavigator createScreenNavigator() {
        // The flow provider is read directly on every call, with no lazy wrapper, because the
        // module only casts the single flow it is given.
        return Preconditions.checkNotNull(this.module.provideScreenNavigator(this.flowProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public SetupPresenterFactory(CameraSetupModule module, Provider<AbstractSetupFlow> flowProvider) {
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsDisabled && flowProvider == null) {
            throw new AssertionError();
        }
        this.flowProvider = flowProvider;
    }

    public static Factory<ScreenNavigator> create(CameraSetupModule module, Provider<AbstractSetupFlow> flowProvider){
        return new SetupPresenterFactory(module, flowProvider);
    }
}
