package com.welvarel.io.managers

import com.welvarel.data.CameraSettings
import rx.Completable
import rx.Single

/**
 * The user's settings per camera (motion alerts), kept in the user's own table.
 */
interface CameraSettingsRepository {

    /**
     * Emits a single value or an error.
     */
    fun getCameraSettings(cameraId: String): Single<CameraSettings>

    fun getAllCameraSettings(): Single<List<CameraSettings>>

    fun saveCameraSettings(cameraSettings: CameraSettings): Completable
}
