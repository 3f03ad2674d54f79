package com.welvarel.data

import com.welvarel.getViewUtils
import com.welvarel.io.cameras.CameraParams
import com.welvarel.io.cameras.CameraScriptPlayer
import com.welvarel.io.models.DeviceSmtp
import com.welvarel.ui.activities.ActivityNavigator

fun DiscoveredCamera.getHostPortSecure(isInHomeWifi: Boolean? = null,
                                       isTrustedSite: Boolean = true): HostPortSecure {
    // An explicit home-wifi flag overrides the live network state check.
    val isLocalAddress = isInHomeWifi ?: isOnLocalNetwork(getViewUtils().getNetworkStateMonitor().getCurrentState())
    // When no HTTPS port is found the HTTP port is used and the result is marked not secure.
    val port: String? = if (isTrustedSite) findExternalHttpsPort(isLocalAddress)
            else findExternalHttpPort(isLocalAddress)

    return HostPortSecure(findExternalHost(isLocalAddress),
            port ?: findExternalHttpPort(isLocalAddress),
            port != null)
}

fun DiscoveredCamera.getHostAndStreamingPort(
        streamingUri: String,
        networkState: NetworkState?=null): HostPortSecure{
    val isLocalAddress = isOnLocalNetwork(networkState ?: getViewUtils().getNetworkStateMonitor().getCurrentState())
    return HostPortSecure(findExternalHost(isLocalAddress),
            findExternalStreamingPort(isLocalAddress, streamingUri))
}

fun DiscoveredCamera.isOnLocalNetwork() = isOnLocalNetwork(getViewUtils().getNetworkStateMonitor().getCurrentState())

fun DiscoveredCamera.params() = getHostPortSecure().let { (externalHost, externalPort, secure) ->
    CameraParams.create(username, password, externalHost, externalPort, secure)
}

/**
 * Automatic cameras count only with UPnP on; manual ones need a non-blank external address.
 */
fun DiscoveredCamera.hasExternalConfigured() = type == Type.AUTOMATIC && isUPnPEnabled || type == Type.MANUAL && !ipAddressExternal.isNullOrBlank()

fun DiscoveredCamera.hasInternalConfigured() = type == Type.AUTOMATIC || type == Type.MANUAL && !ipAddress.isNullOrBlank() && ipAddress != "0.0.0.0"

val DiscoveredCamera.deviceSmtpObject: DeviceSmtp
    get() =
        getViewUtils().getMoshi().adapter(DeviceSmtp::class.java).fromJson(
                deviceSmtp?:"{}")

fun DiscoveredCamera.getMotionSensitivitySeekbarMax(): Int {
    return when (cameraManufacturer) {
        "AMCREST" -> 100
        else ->
            when (cameraVersion) {
                "FOSCAM_V1" -> 9
                "FOSCAM_V2" -> 4
                "DLINK_V1", "DLINK_V2", "DLINK_V3" -> 100
                else -> 0
            }
    }
}

fun DiscoveredCamera.getMotionSensitivityDefault(): Int {
    return when (cameraManufacturer) {
        "AMCREST" -> 50
        else ->
            when (cameraVersion) {
                "FOSCAM_V1" -> 5
                "DLINK_V1", "DLINK_V2", "DLINK_V3" -> 50
                else -> 0
            }
    }
}

// Rescales a progress value from the given camera's sensitivity range to this camera's range.
fun DiscoveredCamera.getMotionSensitivityEquivalenceByManufacturer(
            seekbarProgress: Int,
            manufacturer: String,
            sourceCameraVersion: String?): Int {
    val seekbarMax = getMaxSensitivityForManufacturer(cameraManufacturer, cameraVersion)
    val sourceMax = getMaxSensitivityForManufacturer(manufacturer, sourceCameraVersion)
    // Divides by zero when the source camera has an unknown model, since its max is 0. Example:
    // progress 5 of 9 gives 55 percent, so a 100 range yields 55.
    val percent = (seekbarProgress * 100) / sourceMax
    // Integer division truncates, so round trips between ranges can lose a step.
    return (seekbarMax * percent) / 100
}

fun DiscoveredCamera.getMotionSensitivityFromSeekbar(progress: Int): Int {
    return when (cameraManufacturer) {
        "AMCREST" -> progress
        else ->
            when (cameraVersion) {
                "FOSCAM_V1" -> 9 - progress
                "DLINK_V1", "DLINK_V2", "DLINK_V3" -> progress
                "FOSCAM_V2" ->
                    when (progress) {
                        // The seekbar positions map onto device levels out of order, and
                        // getMotionSensitivityToSeekbar must stay its exact inverse.
                        0 -> 4
                        1 -> 3
                        2 -> 0
                        4 -> 2
                        else -> 1
                    }
                else -> 0
            }
    }
}

fun DiscoveredCamera.getMotionSensitivityToSeekbar(sensitivity: Int): Int {
    return when (cameraManufacturer) {
        "AMCREST" -> sensitivity
        else ->
            when (cameraVersion) {
                "FOSCAM_V1" -> 9 - sensitivity
                "DLINK_V1", "DLINK_V2", "DLINK_V3" -> sensitivity
                "FOSCAM_V2" ->
                    when (sensitivity) {
                        // Inverse of the table in getMotionSensitivityFromSeekbar; level 3 and
                        // unknown values fall back to 1.
                        0 -> 2
                        1 -> 3
                        2 -> 4
                        4 -> 0
                        else -> 1
                    }
                else -> 0
            }
    }
}

fun DiscoveredCamera.getMotionEnabledForRequestString(motionDetection: CameraScriptPlayer.MotionDetection): String =
        when {
            // This manufacturer takes booleans as words, the listed models take 1 and 0.
            cameraManufacturer == "AMCREST" -> motionDetection.enabled.yes({ "true" }, { "false" })
            cameraVersion in listOf("FOSCAM_V1", "FOSCAM_V2", "DLINK_V1",
                    "DLINK_V2", "DLINK_V3") ->
                motionDetection.enabled.yes({ "1" }, { "0" })
            else -> "0"
        }

/**
 * Must match getMotionSensitivitySeekbarMax, which holds the same ranges.
 */
private fun getMaxSensitivityForManufacturer(manufacturer: String, version: String?): Int {
    return when (manufacturer) {
        "AMCREST" -> 100
        else ->
            when (version) {
                "FOSCAM_V1" -> 9
                "FOSCAM_V2" -> 4
                "DLINK_V1", "DLINK_V2", "DLINK_V3" -> 100
                else -> 0
            }
    }
}

fun DiscoveredCamera.goToAlertSetupOrSettings(navigationController: ActivityNavigator) {
    // States outside these four do nothing.
    when (motionDetectionState) {
        MDState.OFF, MDState.ON -> navigationController.openAlertSettings(cameraId)
        MDState.AVAILABLE, MDState.UNKNOWN -> navigationController.openAlertSetup(cameraId)
        else -> {}
    }
}
