/*
 * Runs the external-host settings screen on top of CameraSettingsHostController. It adds only a
 * toolbar reference, which it uses to set this screen's title each time a view is attached.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.amcrest.R;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

public final class ExternalHostController extends CameraSettingsHostController {

  private final ToolbarController toolbarController;

  public ExternalHostController(String cameraId,
      NetworkMonitor networkStateManager,
      ActivityNavigator navigationController, CameraServiceApi dataManager,
      CameraScriptPlayer cameraScriptPlayer, ToolbarController toolbarController) {
    // Passes false as the second superclass argument; the parameter null checks that follow can
    // only run after super(), since Java requires the super call first.
    super(cameraId, false, networkStateManager, navigationController, dataManager,
        cameraScriptPlayer);
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cameraId, "cameraId");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(networkStateManager, "networkStateManager");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(navigationController, "navigationController");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dataManager, "dataManager");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cameraScriptPlayer, "cameraScriptPlayer");
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(toolbarController, "toolbarController");
    this.toolbarController = toolbarController;
  }

  @Override public void onViewAttached() {
    super.onViewAttached();
    // Called after the superclass attach logic, so the title set here is applied last within this
    // method.
    toolbarController.setTitleRes(R.string.camera_settings_external_host_title);
  }
}
