/*
 * Factory that supplies the player activity as a VideoViewProvider by calling
 * PlayerModule.getVideoPlayer on each get(); nothing is cached.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.video.VideoViewProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerModule_ProvideVideoPlayerFactory implements Factory {
    private static final boolean $assertionsOff;
    private final PlayerModule module;

    static {
        $assertionsOff = true;
    }

    @Override
    public Object get() {
        return provideVideoPlayer();
    }

    public PlayerModule_ProvideVideoPlayerFactory(PlayerModule module) {
        if(!$assertionsOff && module == null) {
            throw new AssertionError();
        } else {
            this.module = module;
        }
    }

    /**
     * The module casts the activity, so an activity that does not implement VideoViewProvider
     * fails here with ClassCastException. A null never reaches checkNotNull, because the module
     * checked its activity in its constructor.
     */
    public VideoViewProvider provideVideoPlayer() {
        return Preconditions.checkNotNull(this.module.getVideoPlayer(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<VideoViewProvider> create(PlayerModule module) {
        return new PlayerModule_ProvideVideoPlayerFactory(module);
    }
}
