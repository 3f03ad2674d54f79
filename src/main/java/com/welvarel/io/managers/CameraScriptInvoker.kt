/*
 * Asks the script finder for a named script matching one camera's manufacturer, model and version,
 * and returns the finder's stream as is; getCameraAndFeatures calls it twice.
 */
package com.welvarel.io.managers

import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.cameras.CameraScriptFinder
import rx.Observable

internal object CameraScriptInvoker {
  fun invokeScript(cloud: CameraScriptFinder, script: String,
                   discoveredCamera: DiscoveredCamera)
  : Observable<String>
      = cloud.findScript(script,
                         discoveredCamera.cameraManufacturer,
                         discoveredCamera.cameraModel,
                         discoveredCamera.cameraVersion)
}
