/*
 * Holds the activity, the camera to show and the permission-result subject given by
 * PlayerComponentFactory, and offers them through @Provides methods. The activity is returned both
 * as Activity and as VideoViewProvider, so VideoPlayerActivity must implement VideoViewProvider.
 * The two static methods let a PlayerMenuController serve as the overlay controller and a
 * SnapshotController serve as the BasePlayerController.
 */
package com.welvarel.ui.activities.player;

import android.app.Activity;

import com.welvarel.PermissionsRequestResult;
import com.welvarel.data.WorldCamera;
import com.welvarel.video.VideoViewProvider;
import com.welvarel.video.snapshot.BasePlayerController;
import com.welvarel.video.snapshot.SnapshotController;
import dagger.Module;
import dagger.Provides;

/**
 * Module for injecting player code.
 */

@Module
public class PlayerModule {

  private final VideoPlayerActivity activity;
  private final WorldCamera worldCamera;
  /**
   * Stored as given; this module only hands the subject out and never subscribes to it or emits on
   * it.
   */
  private final rx.subjects.PublishSubject<PermissionsRequestResult> retainedSubject;

  public PlayerModule(VideoPlayerActivity activity, WorldCamera worldCameraToShow,
                      rx.subjects.PublishSubject<PermissionsRequestResult> retainedSubject) {
    this.activity = activity;
    worldCamera = worldCameraToShow;
    this.retainedSubject = retainedSubject;
  }


  @Provides
  Activity getActivity() {
    return activity;
  }

  @Provides
  rx.subjects.PublishSubject<PermissionsRequestResult> getRetainedSubject() {
    return retainedSubject;
  }

  @Provides
  WorldCamera getWorldCamera() {
    return worldCamera;
  }

  /**
   * Provide the VideoViewProvider interface for the video logic.
   */
  @Provides
  VideoViewProvider getVideoPlayer() {
    // Returns the same activity object that getActivity returns, typed as VideoViewProvider.
    return activity;
  }

  @Provides
  static VideoPlayerOverlayController asOverlayController(PlayerMenuController menuController) {
        return menuController;
    }

  @Provides
  static BasePlayerController asBasePlayerController(SnapshotController snapshotController) {
    return snapshotController;
  }

}
