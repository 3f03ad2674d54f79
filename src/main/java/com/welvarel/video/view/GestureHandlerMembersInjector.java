package com.welvarel.video.view;

import com.welvarel.ui.activities.player.VideoPlayerOverlayController;

public final class GestureHandlerMembersInjector implements a.b_2<VideoGestureHandler> {
    private final javax.a.a_2<VideoPlayerOverlayController>
            playerProvider;

    public GestureHandlerMembersInjector(javax.a.a_2<VideoPlayerOverlayController>
                                             playerProvider) {
        assert playerProvider != null;
        this.playerProvider = playerProvider;
    }

    public static a.b_2<VideoGestureHandler> create(javax.a.a_2<VideoPlayerOverlayController> playerProvider) {
        return new GestureHandlerMembersInjector(playerProvider);
    }

    @Override
    public void a(VideoGestureHandler instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.player = playerProvider.b();
    }
}
