package com.welvarel.video.view;

import com.welvarel.data.WorldCamera;
import com.welvarel.ui.activities.player.VideoPlayerOverlayController;

public final class PlayerStatusViewMembersInjector implements a.b_2<PublicPlayerStatusView> {

    private final javax.a.a_2<WorldCamera>
            worldCameraProvider;
    private final javax.a.a_2<VideoPlayerOverlayController>
            playerProvider;

    public PlayerStatusViewMembersInjector(
            javax.a.a_2<WorldCamera> worldCameraProvider,
            javax.a.a_2<VideoPlayerOverlayController>
                    playerProvider) {
        assert worldCameraProvider != null;
        this.worldCameraProvider = worldCameraProvider;
        assert playerProvider != null;
        this.playerProvider = playerProvider;
    }

    public static a.b_2<PublicPlayerStatusView> create(
            javax.a.a_2<WorldCamera> worldCameraProvider,
            javax.a.a_2<VideoPlayerOverlayController>
                    playerProvider) {
        return new PlayerStatusViewMembersInjector(
                worldCameraProvider, playerProvider);
    }

    @Override
    public void a(PublicPlayerStatusView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.camera = worldCameraProvider.b();
        instance.overlayController = playerProvider.b();
    }
}
