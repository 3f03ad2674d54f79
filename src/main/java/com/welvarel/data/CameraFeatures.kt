/*
 * Records which camera capabilities are enabled: every flag is off by default except flip and
 * mirror, and FeatureCameraIR and FeatureCameraDDNS use their own defaults.
 */
package com.welvarel.data

data class CameraFeatures(
    val smtp: Boolean = false,
    val motionDetection: Boolean = false,
    val panTilt: Boolean = false,
    val zoom: Boolean = false,
    val ptt: Boolean = false,
    val flip: Boolean = true,
    val mirror: Boolean = true,
    val iR: FeatureCameraIR = FeatureCameraIR(),
    val ddns: FeatureCameraDDNS = FeatureCameraDDNS()
)
