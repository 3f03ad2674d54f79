/*
 * Resolves the AbstractSetupFlow binding by handing both candidate flows to
 * CameraSetupModule.provideSetupFlow as lazy values. Only the flow that the module's mode flag
 * selects is built.
 */
package com.welvarel.controller.ui.activities.setup;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetupFlowFactory implements Factory<AbstractSetupFlow> {
    private final CameraSetupModule module;
    private final Provider<DefaultSetupFlow> defaultFlowProvider;
    private final Provider<SetupFlow> setupFlowProvider;
    /**
     * Fixed to true, so the constructor stores its arguments without the null guards ever
     * throwing.
     */
    private static final boolean $assertionsDisabled;
    static {
        $assertionsDisabled = true;
    }

    @Override
    public AbstractSetupFlow get() {
        return this.createSetupFlow();
    }

    public AbstractSetupFlow createSetupFlow() {
        // New lazy wrappers are made on every call, so each get() may construct a new flow. Within
        // one call, DoubleCheck.lazy calls its provider at most once.
        return Preconditions.checkNotNull(this.module.provideSetupFlow(DoubleCheck.lazy(this.defaultFlowProvider), DoubleCheck.lazy(this.setupFlowProvider)), "Cannot return null from a non-@Nullable @Provides method");
    }

    public SetupFlowFactory(CameraSetupModule module, Provider<DefaultSetupFlow> defaultFlowProvider, Provider<SetupFlow> setupFlowProvider) {
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsDisabled && defaultFlowProvider == null) {
            throw new AssertionError();
        }
        this.defaultFlowProvider = defaultFlowProvider;
        if (!$assertionsDisabled && setupFlowProvider == null) {
            throw new AssertionError();
        }
        this.setupFlowProvider = setupFlowProvider;
    }

    public static Factory<AbstractSetupFlow> create(CameraSetupModule module, Provider<DefaultSetupFlow> defaultFlowProvider, Provider<SetupFlow> setupFlowProvider){
        return new SetupFlowFactory(module, defaultFlowProvider, setupFlowProvider);
    }
}
