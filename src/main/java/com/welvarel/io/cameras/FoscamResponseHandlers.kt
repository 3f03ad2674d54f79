/*
 * Reads replies in two formats, XML tags and JavaScript var lines, into camera copies or settings
 * objects. Each field tries the XML tag first, then the variable, then an empty, zero or false
 * default. ProductModelFailureHandler lets a missing product-model script leave the camera
 * unchanged, while any other error is passed on.
 */
package com.welvarel.io.cameras

import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.models.DeviceSmtp
import rx.Observable
import rx.functions.Func1

// FOSCAM_V2 answers with XML tags, FOSCAM_V1 with JavaScript variables.
private fun String.xmlTag(tag: String) = Regex("<$tag>([^<]*)</$tag>").find(this)?.groupValues?.get(1)

/**
 * Matches lines such as var flip=3; or var mail_svr='x'; and captures the value without its
 * quotes.
 */
private fun String.jsVar(name: String) = Regex("var\\s$name='?([^';]*)'?;").find(this)?.groupValues?.get(1)

class ProductModelHandler(private val camera: DiscoveredCamera) : Func1<String, DiscoveredCamera> {
    // Without a modelName tag the camera is returned unchanged.
    override fun call(result: String) = result.xmlTag("modelName")?.let { camera.copy(cameraModel = it) } ?: camera
}

/** A camera without a product-model script keeps its model. */
class ProductModelFailureHandler(private val camera: DiscoveredCamera) : Func1<Throwable, Observable<DiscoveredCamera>> {
    /**
     * Only CouldNotFindCameraScript is swallowed; every other error is re-emitted unchanged.
     */
    override fun call(error: Throwable): Observable<DiscoveredCamera> =
            if (error is CameraScriptFinder.CouldNotFindCameraScript) Observable.just(camera) else Observable.error(error)
}

/** FOSCAM_V1 reports flip as bits: 1 flip, 2 mirror. */
class FlipMirrorHandler(private val camera: DiscoveredCamera) : Func1<String, DiscoveredCamera> {
    override fun call(result: String): DiscoveredCamera {
        // For example, flip=3 sets both: 3 and 2 gives 2 (mirrored), and 3 and 1 gives 1
        // (flipped); a missing or non-numeric value gives 0, which sets neither.
        val bits = result.jsVar("flip")?.toIntOrNull() ?: 0
        // An isMirror or isFlip tag, when present, takes precedence over the bits, and only "1"
        // counts as true.
        return camera.copy(cameraMirrored = result.xmlTag("isMirror")?.let { it == "1" } ?: (bits and 2 != 0),
                cameraFlipped = result.xmlTag("isFlip")?.let { it == "1" } ?: (bits and 1 != 0))
    }
}

class MailSettingHandler(camera: DiscoveredCamera) : Func1<String, DeviceSmtp> {
    /**
     * tls is true for any value other than "0"; when both sources are missing, the "0" default
     * makes it false.
     */
    override fun call(result: String) = DeviceSmtp(
            result.xmlTag("server") ?: result.jsVar("mail_svr") ?: "",
            (result.xmlTag("port") ?: result.jsVar("mail_port"))?.toIntOrNull() ?: 0,
            result.xmlTag("sender") ?: result.jsVar("mail_sender") ?: "",
            result.xmlTag("reciever") ?: result.jsVar("mail_receiver1") ?: "",
            (result.xmlTag("tls") ?: result.jsVar("mail_tls") ?: "0") != "0",
            result.xmlTag("user") ?: result.jsVar("mail_user") ?: "",
            result.xmlTag("password") ?: result.jsVar("mail_pwd") ?: "")
}

class MotionDetectionHandler(camera: DiscoveredCamera) : Func1<String, CameraScriptPlayer.MotionDetection> {
    override fun call(result: String) = CameraScriptPlayer.MotionDetection(
            (result.xmlTag("isEnable") ?: result.jsVar("alarm_motion_armed")) == "1",
            (result.xmlTag("sensitivity") ?: result.jsVar("alarm_motion_sensitivity"))?.toIntOrNull() ?: 0)
}
