/*
 * Dagger members injector that fills VideoGestureHandler's package-private player field. create
 * wraps a provider; each injectMembers call takes a value from it with get(), and a null instance
 * is rejected with NullPointerException.
 */
package com.welvarel.video.view;

import com.welvarel.ui.activities.player.VideoPlayerOverlayController;

public final class GestureHandlerMembersInjector implements dagger.MembersInjector<VideoGestureHandler> {
    private final javax.inject.Provider<VideoPlayerOverlayController>
            playerProvider;

    public GestureHandlerMembersInjector(javax.inject.Provider<VideoPlayerOverlayController>
                                             playerProvider) {
        // The assert runs only when Java assertions are enabled; otherwise a null provider is
        // accepted here.
        assert playerProvider != null;
        this.playerProvider = playerProvider;
    }

    public static dagger.MembersInjector<VideoGestureHandler> create(javax.inject.Provider<VideoPlayerOverlayController> playerProvider) {
        return new GestureHandlerMembersInjector(playerProvider);
    }

    @Override
    public void injectMembers(VideoGestureHandler instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.player = playerProvider.get();
    }
}
