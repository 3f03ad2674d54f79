/*
 * Presenter of the network page of camera settings: on attach it sets the toolbar title and makes
 * two rows open the internal-host and external-host pages through the FragmentNavigator.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.camera.HookRegistry;
import com.welvarel.controller.amcrest.R;
import com.welvarel.controller.ui.activities.camerasettings.FragmentNavigator;
import com.welvarel.controller.ui.activities.setup.ScreenNavigator;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.io.managers.OwlrServiceManager;
import com.welvarel.ui.activities.ToolbarController;
import com.welvarel.ui.activities.ViewPresenter;

/**
 * Presenter of the settings' network page (CameraSettingsNetworkFragment): its rows open the home
 * network address page and the remote address page.
 */
public final class CameraSettingsFragment extends ViewPresenter {
    private final ToolbarController toolbarController;
    private final FragmentNavigator fragmentNavigator;

    public CameraSettingsFragment(String cameraId, HookRegistry hookRegistry, ToolbarController toolbarController, OwlrServiceManager serviceManager, ScreenNavigator screenNavigator, FragmentNavigator fragmentNavigator, CameraServiceApi cameraDataManager) {
        this.toolbarController = toolbarController;
        this.fragmentNavigator = fragmentNavigator;
    }

    @Override
    protected void onViewAttached() {
        toolbarController.setTitleRes(R.string.camera_settings_fragment_network);
        // The listeners are set again on every attach; each names its target page by class, and
        // the navigator shows that page in place of the current one.
        getView().findViewById(R.id.camera_settings_network_internal_host_text_button).setOnClickListener(view -> fragmentNavigator.showFragment(CameraSettingsInternalHostFragment.class));
        getView().findViewById(R.id.camera_settings_network_external_host_text_button).setOnClickListener(view -> fragmentNavigator.showFragment(ExternalHostFragment.class));
    }

    @Override
    protected void onViewDetached() {
    }
}
