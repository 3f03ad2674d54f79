package com.welvarel.io.managers

import com.welvarel.data.CameraConfig
import com.welvarel.data.DiscoveredCamera
import rx.Single

/**
 * Finds the configuration published for a camera's manufacturer, version and model.
 */
interface CameraConfigLoader {

    /**
     * Emits one configuration or fails; it never emits more than one.
     */
    fun loadCameraConfig(camera: DiscoveredCamera): Single<CameraConfig>
}
