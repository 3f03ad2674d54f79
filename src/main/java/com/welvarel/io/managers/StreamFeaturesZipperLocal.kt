/*
 * Zip function for getDiscoveredCameraWithFeatures, pairing stream URL and feature string into
 * CameraFeatures.
 */
package com.welvarel.io.managers

internal object StreamFeaturesZipperLocal {
  fun zip(streamUrl: String, deviceFeatures: String)
  = CameraServiceApi.CameraFeatures(streamUrl, deviceFeatures)
}
