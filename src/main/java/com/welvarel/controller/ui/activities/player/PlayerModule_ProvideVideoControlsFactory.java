/*
 * Factory that hands out a CameraPlayerController typed as BasePlayerController. Each get() draws
 * one from controlsSourceProvider and routes it through PlayerModule.asVideoControls, which
 * returns the same object. BasePlayerController is the type that PlayerControllerFragment and
 * PlayerActivityComponent.getVideoControls use.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.controller.video.player.CameraPlayerController;
import com.welvarel.video.snapshot.BasePlayerController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerModule_ProvideVideoControlsFactory implements Factory {
    private static final boolean $assertionsOff;
    private final PlayerModule module;
    private final Provider<CameraPlayerController> controlsSourceProvider;

    static {
        $assertionsOff = true;
    }

    @Override
    public Object get() {
        return provideVideoControls();
    }

    /**
     * The null checks below are inert because $assertionsOff is fixed to true.
     */
    public PlayerModule_ProvideVideoControlsFactory(PlayerModule module, Provider<CameraPlayerController> controlsSourceProvider) {
        if(!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if(!$assertionsOff && controlsSourceProvider == null) {
                throw new AssertionError();
            } else {
                this.controlsSourceProvider = controlsSourceProvider;
            }
        }
    }

    public BasePlayerController provideVideoControls() {
        // A null controller is rejected by the parameter check in asVideoControls before the
        // checkNotNull here.
        return Preconditions.checkNotNull(this.module.asVideoControls(this.controlsSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BasePlayerController> create(PlayerModule module, Provider<CameraPlayerController> controlsSourceProvider) {
        return new PlayerModule_ProvideVideoControlsFactory(module, controlsSourceProvider);
    }
}
