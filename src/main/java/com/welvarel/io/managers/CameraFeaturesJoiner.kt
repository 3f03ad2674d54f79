/*
 * Pairs a discovered camera with its fetched features in one CameraAndFeaturesResult, the flatMap
 * result selector in getDiscoveredCameraWithFeatures.
 */
package com.welvarel.io.managers

import com.welvarel.data.DiscoveredCamera

internal object CameraFeaturesJoiner {
  fun joinCameraWithFeatures(discoveredCamera: DiscoveredCamera,
                             features: CameraServiceApi.CameraFeatures)
  = CameraServiceApi.CameraAndFeaturesResult(discoveredCamera, features)
}
