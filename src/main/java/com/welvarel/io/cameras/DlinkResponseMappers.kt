/*
 * Turns replies from camera scripts into updated camera copies or settings objects. The version
 * probes stamp a fixed version string without reading the reply. The other mappers read key=value
 * lines. When a key is missing, they keep the camera unchanged or fall back to empty, zero or
 * false values. Flip, mirror and port parsing is delegated to FallbackCameraScriptPlayer2.
 */
package com.welvarel.io.cameras

import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.models.DeviceSmtp
import rx.functions.Action2
import rx.functions.Func1

// D-Link CGI replies are key=value lines.
private fun String.configValue(key: String) = Regex("(?m)^$key=(.*)$").find(this)?.groupValues?.get(1)?.trim()

// A reply to the version probe means the camera is that version.
class VerifyDlinkV1(private val camera: DiscoveredCamera) : Func1<String, DiscoveredCamera> {
    // Only the version changes; copy keeps every other field.
    override fun call(result: String) = camera.copy(cameraVersion = "DLINK_V1")
}

class VerifyDlinkV2(private val camera: DiscoveredCamera) : Func1<String, DiscoveredCamera> {
    override fun call(result: String) = camera.copy(cameraVersion = "DLINK_V2")
}

class VerifyDlinkV3(private val camera: DiscoveredCamera) : Func1<String, DiscoveredCamera> {
    override fun call(result: String) = camera.copy(cameraVersion = "DLINK_V3")
}

class VerifyProductModel(private val camera: DiscoveredCamera) : Func1<String, DiscoveredCamera> {
    /**
     * A line "model=X1 " gives cameraModel "X1" after trimming; a reply without a model line
     * returns the camera as it was.
     */
    override fun call(result: String) = result.configValue("model")?.let { camera.copy(cameraModel = it) } ?: camera
}

/** The mirror=... flip=... form is read first, then the single mirror bit field. */
class VerifyFlipAndMirror(private val camera: DiscoveredCamera) : Func1<String, DiscoveredCamera> {
    /**
     * takeIf compares identity: if the first parser returns the very same instance, it found
     * nothing, and the second parser runs on the original camera.
     */
    override fun call(result: String) = FallbackCameraScriptPlayer2.parseMirrorFlipState(camera, result)
            .takeIf { it !== camera } ?: FallbackCameraScriptPlayer2.parseMirrorState(camera, result)
}

/**
 * Both parsers write into the map passed in, so one map can gather ports from several replies.
 */
class PortMapCollector(camera: DiscoveredCamera) : Action2<MutableMap<String, String>, String> {
    override fun call(ports: MutableMap<String, String>, result: String) {
        FallbackCameraScriptPlayer2.parseExternalPorts(ports, result)
        FallbackCameraScriptPlayer2.parseUpnpPort(ports, result)
    }
}

class MailSettingsMapper(camera: DiscoveredCamera) : Func1<String, DeviceSmtp> {
    /**
     * Missing keys give empty strings and port 0, as does a non-numeric port; ssl is true only for
     * exactly "yes".
     */
    override fun call(result: String) = DeviceSmtp(
            result.configValue("smtp_server") ?: "",
            result.configValue("smtp_port")?.toIntOrNull() ?: 0,
            result.configValue("sender") ?: "",
            result.configValue("receiver") ?: "",
            result.configValue("ssl") == "yes",
            result.configValue("smtp_account") ?: "",
            result.configValue("smtp_password") ?: "")
}

class MotionDetectionMapper(camera: DiscoveredCamera) : Func1<String, CameraScriptPlayer.MotionDetection> {
    /**
     * Enabled only for exactly "yes"; sensitivity is 0 when missing or not a number.
     */
    override fun call(result: String) = CameraScriptPlayer.MotionDetection(
            result.configValue("enable") == "yes", result.configValue("sensitivity")?.toIntOrNull() ?: 0)
}
