/*
 * Camera settings controller for the internal host screen. It passes true as the second argument
 * to the base controller. Each time a view attaches, it also sets the toolbar title through the
 * ToolbarController it is given.
 */
package com.welvarel.controller.ui.fragments.camerasettings;

import com.welvarel.controller.amcrest.R;
import com.welvarel.discovery.NetworkMonitor;
import com.welvarel.io.cameras.CameraScriptPlayer;
import com.welvarel.io.managers.CameraServiceApi;
import com.welvarel.ui.activities.ActivityNavigator;
import com.welvarel.ui.activities.ToolbarController;

public class CameraSettingsInternalHostController extends CameraSettingsHostController {

  private final ToolbarController host;

  public CameraSettingsInternalHostController(String cameraId,
                                              NetworkMonitor customNavigator,
                                              ActivityNavigator activityNavigator,
                                              CameraServiceApi cameraServiceApi,
                                              CameraScriptPlayer cameraScriptPlayer,
                                              ToolbarController host)
  {
    // All arguments except the toolbar go to the base class unchanged, customNavigator included.
    super(cameraId, true, customNavigator, activityNavigator, cameraServiceApi, cameraScriptPlayer);
    this.host = host;
  }

  @Override
  public void onViewAttached() {
    super.onViewAttached();
    // Runs on every attach, not only the first, so the title is set again whenever a new view is
    // attached.
    host.setTitleRes(R.string.camera_settings_internal_host_title);
  }
}
