/*
 * Dagger members injector that sets PublicPlayerStatusView's camera and overlay controller fields
 * from two providers. create simply wraps the providers; each injectMembers call asks both for a
 * value, camera first, and a null instance is rejected with NullPointerException before either
 * provider is touched.
 */
package com.welvarel.video.view;

import com.welvarel.data.WorldCamera;
import com.welvarel.ui.activities.player.VideoPlayerOverlayController;

public final class PlayerStatusViewMembersInjector implements dagger.MembersInjector<PublicPlayerStatusView> {

    private final javax.inject.Provider<WorldCamera>
            worldCameraProvider;
    private final javax.inject.Provider<VideoPlayerOverlayController>
            playerProvider;

    public PlayerStatusViewMembersInjector(
            javax.inject.Provider<WorldCamera> worldCameraProvider,
            javax.inject.Provider<VideoPlayerOverlayController>
                    playerProvider) {
        // These asserts check only when Java assertions are enabled, so without them a null
        // provider surfaces later, at injectMembers.
        assert worldCameraProvider != null;
        this.worldCameraProvider = worldCameraProvider;
        assert playerProvider != null;
        this.playerProvider = playerProvider;
    }

    public static dagger.MembersInjector<PublicPlayerStatusView> create(
            javax.inject.Provider<WorldCamera> worldCameraProvider,
            javax.inject.Provider<VideoPlayerOverlayController>
                    playerProvider) {
        return new PlayerStatusViewMembersInjector(
                worldCameraProvider, playerProvider);
    }

    @Override
    public void injectMembers(PublicPlayerStatusView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Whether the view gets new or shared objects depends on each provider.
        instance.camera = worldCameraProvider.get();
        instance.videoPlayerActivityOverlayController = playerProvider.get();
    }
}
