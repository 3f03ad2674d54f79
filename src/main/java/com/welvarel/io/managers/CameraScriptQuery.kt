/*
 * Asks the script finder for a named script matching one camera's manufacturer, model and version,
 * and returns that stream untouched; getDiscoveredCameraWithFeatures uses it for both scripts.
 */
package com.welvarel.io.managers

import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.cameras.CameraScriptFinder
import rx.Observable

internal object CameraScriptQuery {
  fun queryScript(cloud: CameraScriptFinder, script: String,
                  discoveredCamera: DiscoveredCamera)
  : Observable<String>
      = cloud.findScript(script,
                         discoveredCamera.cameraManufacturer,
                         discoveredCamera.cameraModel,
                         discoveredCamera.cameraVersion)

}
