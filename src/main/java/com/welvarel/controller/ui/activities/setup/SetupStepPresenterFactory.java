/*
 * Resolves the ScriptResultTransformer binding. Both candidates are wrapped lazily and passed to
 * CameraSetupModule.provideScriptResultTransformer, which builds only CameraMirrorFlipOperator in
 * discovering mode and only CameraFirmwareFlow otherwise.
 */
package com.welvarel.controller.ui.activities.setup;

import com.welvarel.controller.ui.fragments.camerasetup.CameraFirmwareFlow;
import com.welvarel.controller.ui.fragments.camerasetup.CameraMirrorFlipOperator;
import com.welvarel.controller.ui.fragments.camerasetup.ScriptResultTransformer;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetupStepPresenterFactory implements Factory<ScriptResultTransformer> {
    private final CameraSetupModule module;
    private final Provider<CameraFirmwareFlow> cameraFirmwareFlowProvider;
    private final Provider<CameraMirrorFlipOperator> cameraMirrorFlipProvider;
    /**
     * Fixed to true, so the assertion guards in the constructor never fire.
     */
    private static final boolean $assertionsDisabled;
    static {
        $assertionsDisabled = true;
    }

    @Override
    public ScriptResultTransformer get() {
        return this.createScriptResultTransformer();
    }

    public ScriptResultTransformer createScriptResultTransformer() {
        // New wrappers are made per call, so each get() can build a new transformer unless the
        // underlying provider caches it. A null result throws a NullPointerException.
        return Preconditions.checkNotNull(this.module.provideScriptResultTransformer(DoubleCheck.lazy(this.cameraFirmwareFlowProvider), DoubleCheck.lazy(this.cameraMirrorFlipProvider)), "Cannot return null from a non-@Nullable @Provides method");
    }

    public SetupStepPresenterFactory(CameraSetupModule module, Provider<CameraFirmwareFlow> cameraFirmwareFlowProvider, Provider<CameraMirrorFlipOperator> cameraMirrorFlipProvider) {
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!$assertionsDisabled && cameraFirmwareFlowProvider == null) {
            throw new AssertionError();
        }
        this.cameraFirmwareFlowProvider = cameraFirmwareFlowProvider;
        if (!$assertionsDisabled && cameraMirrorFlipProvider == null) {
            throw new AssertionError();
        }
        this.cameraMirrorFlipProvider = cameraMirrorFlipProvider;
    }

    public static Factory<ScriptResultTransformer> create(CameraSetupModule module, Provider<CameraFirmwareFlow> cameraFirmwareFlowProvider, Provider<CameraMirrorFlipOperator> cameraMirrorFlipProvider){
        return new SetupStepPresenterFactory(module, cameraFirmwareFlowProvider, cameraMirrorFlipProvider);
    }
}
