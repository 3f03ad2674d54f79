/*
 * Injection contract for the discovered-camera player activity that combines the activity,
 * listener, view-injector and gesture-host roles. Through getVideoControls it also hands out the
 * BasePlayerController type that PlayerControllerFragment works with.
 */
package com.welvarel.controller.ui.activities.player;

import com.welvarel.controller.ui.views.IRLinearLayout;
import com.welvarel.controller.video.view.DiscoveredCameraPlayerStatusView;
import com.welvarel.di.ActivityComponent;
import com.welvarel.di.ActivityListener;
import com.welvarel.video.snapshot.BasePlayerController;
import com.welvarel.video.view.VideoGestureHandler;

public interface PlayerActivityComponent extends ActivityComponent,
        ActivityListener<DiscoveredCameraVideoPlayerActivity>,
        IRLinearLayout.IRLinearLayoutInjector, DiscoveredCameraPlayerStatusView.StatusViewInjector,
        VideoGestureHandler.GestureHostListener {
    BasePlayerController getVideoControls();
}
