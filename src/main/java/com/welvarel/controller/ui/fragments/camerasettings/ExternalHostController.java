package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.amcrest.R;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

/**
 * Settings controller for the external host screen; it passes false as the second super argument.
 */
public final class ExternalHostController extends CameraSettingsHostController {

  private final ToolbarController toolbarController;

  public ExternalHostController(String cameraId,
      NetworkMonitor networkStateManager,
      ActivityNavigator navigationController, CameraServiceApi dataManager,
      CameraScriptPlayer cameraScriptPlayer, ToolbarController toolbarController) {
    super(cameraId, false, networkStateManager, navigationController, dataManager,
        cameraScriptPlayer);
    // These checks run only after super has already received the arguments.
    kotlin.c.b.j.b(cameraId, "cameraId");
    kotlin.c.b.j.b(networkStateManager, "networkStateManager");
    kotlin.c.b.j.b(navigationController, "navigationController");
    kotlin.c.b.j.b(dataManager, "dataManager");
    kotlin.c.b.j.b(cameraScriptPlayer, "cameraScriptPlayer");
    kotlin.c.b.j.b(toolbarController, "toolbarController");
    this.toolbarController = toolbarController;
  }

  @Override public void onViewAttached() {
    super.onViewAttached();
    // Runs after super so this title is set last when the view attaches.
    toolbarController.setTitleRes(R.string.camera_settings_external_host_title);
  }
}
