/*
 * Contract for the player screen. Beyond the inherited activity, injection and gesture-host
 * methods, it exposes the BasePlayerController that ControllerFragmentComponentImpl reads when
 * injecting ControllerFragment.
 */
package com.welvarel.ui.activities.player;

import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;
import com.welvarel.video.snapshot.BasePlayerController;
import com.welvarel.video.view.PublicPlayerStatusView;
import com.welvarel.video.view.VideoGestureHandler;

public interface PlayerComponent extends ActivityComponent,
        ActivityListener<VideoPlayerActivity>,
        PublicPlayerStatusView.StatusViewInjector,
        VideoGestureHandler.GestureHostListener {

    BasePlayerController getVideoControls();

}
