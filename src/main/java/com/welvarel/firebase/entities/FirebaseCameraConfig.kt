/*
 * Holds a camera's stored connection settings and converts them into the CameraConfig model,
 * passing the strings through unchanged and handing nested feature conversion to
 * FirebaseCameraFeatures.toModel.
 */
package com.welvarel.firebase.entities

import com.welvarel.data.CameraConfig

internal data class FirebaseCameraConfig(val defaultUserPass: String = "",
                                         val primaryStreaming: String = "",
                                         val secondaryStreaming: String = "",
                                         val snapshotUrl: String = "",
                                         val features: FirebaseCameraFeatures = FirebaseCameraFeatures()) {

    /**
     * Arguments are positional, so their order must match the CameraConfig constructor.
     */
    fun toModel() =
            CameraConfig(defaultUserPass,
                    primaryStreaming,
                    secondaryStreaming,
                    snapshotUrl,
                    features.toModel())
}
