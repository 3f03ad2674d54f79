/*
 * Holds the screen's activity and camera URL, handed in by
 * AddCameraPreviewActivity.buildComponent, and hands both back unchanged through its two provide
 * methods.
 */
package com.welvarel.ui.activities.addcamerapreview;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

public final class AddCameraPreviewModule {
  private final FragmentActivity activity;
  private final String cameraUrl;

  public AddCameraPreviewModule(FragmentActivity activity, String cameraUrl) {
    this.activity = activity;
    this.cameraUrl = cameraUrl;
  }

  public final Activity provideActivity() {
    return activity;
  }

  public final String provideCameraUrl() {
    return cameraUrl;
  }
}
