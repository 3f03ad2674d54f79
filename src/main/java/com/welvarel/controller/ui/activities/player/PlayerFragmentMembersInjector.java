/*
 * Writes a BasePlayerController from its provider into
 * PlayerControllerFragment.videoControlsController, the field the fragment needs before
 * onViewCreated.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.video.snapshot.BasePlayerController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlayerFragmentMembersInjector implements MembersInjector<PlayerControllerFragment> {
    private static final boolean $assertionsOff;
    private final Provider<BasePlayerController> videoControlsProvider;

    static {
        // Always true, so the constructor's null check never throws and a null provider is kept.
        $assertionsOff = true;
    }
    
    public PlayerFragmentMembersInjector(Provider<BasePlayerController> videoControlsProvider) {
        if (!$assertionsOff && videoControlsProvider == null) {
            throw new AssertionError();
        }
        this.videoControlsProvider = videoControlsProvider;
    }
    
    public static MembersInjector<PlayerControllerFragment> create(Provider<BasePlayerController>
                                                                           videoControlsProvider) {
        return new PlayerFragmentMembersInjector(videoControlsProvider);
    }
    
    @Override
    public void injectMembers(PlayerControllerFragment instance) {
        // A null target is rejected before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A new get() runs on every injection. Whether repeated fragments share one controller
        // depends on the provider.
        instance.videoControlsController = this.videoControlsProvider.get();
    }
}
