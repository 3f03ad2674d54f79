/*
 * Pairs a camera's id and manufacturer with an optional version and motion alert settings.
 */
package com.welvarel.data

data class CameraSettings(
    val cameraId: String,
    val cameraManufacturer: String,
    val cameraVersion: String?,
    val motionAlertsSetting: MotionAlertsSettings? = null
)
