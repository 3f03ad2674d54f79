/*
 * Presenter of the find-cameras screen: on attach it titles the toolbar and routes both buttons to
 * one click handler. The search button ends the screen with RESULT_OK and a discovery intent that
 * the caller recognises; any other click opens manual setup and finishes this screen.
 */
package com.welvarel.controller.ui.activities.find;

import android.app.Activity;
import android.view.View;

import com.welvarel.analytics.AnalyticsTracker;
import com.welvarel.app.preferences.UserPreferences;
import com.welvarel.controller.amcrest.R;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ViewPresenter;

/**
 * "Find cameras" returns to the screen that opened this one with the request to search the network
 * (ActivityNavigator.intents.isDiscoveryResult); "add by address" opens the manual setup.
 */
public final class FindCameraController extends ViewPresenter implements View.OnClickListener {
    private final ActivityNavigator navigationController;
    private final ToolbarController toolbarController;

    public FindCameraController(Activity activity, NetworkMonitor networkStateManager, ActivityNavigator navigationController, ToolbarController toolbarController, AnalyticsTracker analyticsManager, CameraServiceApi cameraDataManager, UserPreferences userPreferences) {
        this.navigationController = navigationController;
        this.toolbarController = toolbarController;
    }

    @Override
    protected void onViewAttached() {
        toolbarController.setTitleRes(R.string.find_cameras_title);
        getView().findViewById(R.id.find_cameras_search_button).setOnClickListener(this);
        getView().findViewById(R.id.find_cameras_manual_button).setOnClickListener(this);
    }

    @Override
    protected void onViewDetached() {
    }

    @Override
    public void onClick(View view) {
        // Only the search button's id is tested, so every other view using this listener, here the
        // manual button, takes the else branch.
        if (view.getId() == R.id.find_cameras_search_button) {
            navigationController.finishWithResult(Activity.RESULT_OK, ActivityNavigator.intents.createDiscoveryIntent());
        } else {
            // The value returned by openManualSetup is finished right after the setup screen is
            // opened, so this screen is closed and going back from setup does not land here.
            navigationController.openManualSetup().finish();
        }
    }
}
