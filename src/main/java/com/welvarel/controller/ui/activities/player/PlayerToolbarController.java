/*
 * Toolbar overlay for the player that adds the player menu and opens camera settings when its
 * settings item is tapped. updateOverlay inflates the menu and shows the settings item.
 * onMenuItemClick matches the tapped item against the same lookup, takes one result from the
 * camera stream, and navigates to that camera's settings on the main thread.
 */
package com.welvarel.controller.ui.activities.player;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.player.VideoPlayerOverlayController;

import rx.Observable;
import rx.functions.Action1;

public final class PlayerToolbarController extends VideoPlayerOverlayController implements Toolbar.OnMenuItemClickListener, View.OnSystemUiVisibilityChangeListener {
    private final ActivityNavigator navigationController;
    private final Observable<CameraServiceApi.CameraAndFeaturesResult> cameraObservable;

    private MenuItem getSettingsMenuItem() {
        // Throws when the lookup returns null. Each call repeats the lookup instead of keeping the
        // item.
        MenuItem item = this.getToolbarController().findMenuItem(com.welvarel.controller.amcrest.R.id.action_settings);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(item, "toolbarController.findMe…tem(R.id.action_settings)");
        return item;
    }

    @Override
    protected void updateOverlay() {

        this.getToolbarController().inflateMenu(com.welvarel.controller.amcrest.R.menu.player_menu);
        this.getSettingsMenuItem().setVisible(true);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(item, "item");
        // Items other than settings return false, which leaves them unconsumed for other handlers.
        if (kotlin.jvm.internal.Intrinsics.areEqual(item, this.getSettingsMenuItem())) {
            // take(1) ends the subscription after one result, so a stream that keeps emitting does
            // not reopen settings. observeOn moves navigation to the main thread, and any error
            // goes to IgnoreError.
            this.cameraObservable.take(1).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Action1) (new Action1<CameraServiceApi.CameraAndFeaturesResult>() {
                @Override
                public final void call(CameraServiceApi.CameraAndFeaturesResult result) {
                    navigationController.openCameraSettingsFor(result.getDiscoveredCamera());
                }
            }), (Action1) IgnoreError.IGNORE_ERROR);
            return true;
        } else {
            return false;
        }
    }

    public PlayerToolbarController(ActivityNavigator navigationController, Observable<CameraServiceApi.CameraAndFeaturesResult> cameraObservable, ToolbarController toolbarController) {
        super(toolbarController);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(navigationController, "navigationController");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cameraObservable, "cameraObservable");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(toolbarController, "toolbarController");
        this.navigationController = navigationController;
        this.cameraObservable = cameraObservable;
    }
}
