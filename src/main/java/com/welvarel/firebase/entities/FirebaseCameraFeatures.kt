/*
 * Holds a camera's stored capability flags and maps them to CameraFeatures; the IR value is
 * already the model type and passes through, while DDNS needs its own toModel conversion.
 */
package com.welvarel.firebase.entities

import com.welvarel.data.CameraFeatures
import com.welvarel.data.FeatureCameraIR

/**
 * Missing fields default to off, except flip and mirror, which default to true.
 */
internal data class FirebaseCameraFeatures(val smtp: Boolean = false,
                                           val motionDetection: Boolean = false,
                                           val panTilt: Boolean = false,
                                           val zoom: Boolean = false,
                                           val ptt: Boolean = false,
                                           val flip: Boolean = true,
                                           val mirror: Boolean = true,
                                           val iR: FeatureCameraIR = FeatureCameraIR(),
                                           val ddns: FirebaseFeatureCameraDDNS = FirebaseFeatureCameraDDNS()) {

    /**
     * Arguments are positional, so a reordered CameraFeatures constructor would silently swap
     * these Boolean flags.
     */
    fun toModel() =
            CameraFeatures(smtp, motionDetection, panTilt, zoom, ptt, flip, mirror, iR, ddns.toModel())
}
