/*
 * Factory that exposes a PlayerToolbarController as a VideoPlayerOverlayController. get() pulls a
 * controller from its provider and passes it through PlayerModule.asToolbarController, which
 * returns it unchanged under the base type. Any sharing of instances comes from the provider, not
 * from this class.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.ui.activities.player.VideoPlayerOverlayController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerModule_ProvideToolbarControllerFactory implements Factory {
    private static final boolean $assertionsOff;
    private final PlayerModule module;
    private final Provider<PlayerToolbarController> controllerProvider;

    static {
        $assertionsOff = true;
    }

    @Override
    public Object get() {
        return provideToolbarController();
    }

    /**
     * Stores the module and the provider. With $assertionsOff true, the null checks are inert.
     */
    public PlayerModule_ProvideToolbarControllerFactory(PlayerModule module, Provider<PlayerToolbarController> controllerProvider) {
        if(!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
            if(!$assertionsOff && controllerProvider == null) {
                throw new AssertionError();
            } else {
                this.controllerProvider = controllerProvider;
            }
        }
    }

    public VideoPlayerOverlayController provideToolbarController() {
        // A null controller fails earlier, in asToolbarController's parameter check, before
        // checkNotNull is reached.
        return Preconditions.checkNotNull(this.module.asToolbarController(this.controllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoPlayerOverlayController> create(PlayerModule module, Provider<PlayerToolbarController> controllerProvider) {
        return new PlayerModule_ProvideToolbarControllerFactory(module, controllerProvider);
    }
}
