/*
 * Wraps another CameraScriptPlayer. For the product model name, port info and flip/mirror state,
 * it looks up a named script through the finder, runs it with the base player's sendCommands, and
 * reads key=value lines from the text reply with regexes into a copy of the camera. Every other
 * operation is passed straight to base. In applyParams and refreshState, a
 * CouldNotFindCameraScript error falls back to base's own version, while other errors still
 * propagate. updateCamera2 has no such fallback. Callers should use the emitted camera rather than
 * the one they passed in.
 */
package com.welvarel.io.cameras

import com.welvarel.data.CameraCommand
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.IRState
import com.welvarel.data.params
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.io.models.DeviceSmtp
import rx.Observable

/**
 * When the finder has no script for a command, the base player is used instead
 *
 * @property cameraDataManager The Camera Service
 * @property cameraScriptFinder The Finder for camera scripts
 * @property base The fallback for any scripts we can't find
 */
class FallbackCameraScriptPlayer(
        private val cameraDataManager: CameraServiceApi,
        private val cameraScriptFinder: CameraScriptFinder,
        private val base: CameraScriptPlayer) : CameraScriptPlayer, CameraGateway {

    /**
     * Hands out the injected service as this gateway's repository.
     */
    override fun getCameraRepository(): CameraServiceApi {
        return cameraDataManager
    }

    /**
     * Get the product model name of this camera
     */
    override fun updateCamera2(camera: DiscoveredCamera): Observable<DiscoveredCamera> =
            cameraScriptFinder.findCommands("getProductModelName", camera.cameraManufacturer, "", camera.cameraVersion)
                    .flatMap { sendCommands(it, camera.params()) }
                    .map {
                        // The script is looked up with an empty model, because the model is what
                        // is being learned here. The dots are unescaped, so they match any
                        // character. Group 1 takes the rest of the line, so
                        // "root.Brand.ProdNbr=M3045" yields "M3045".
                        val search = "root.Brand.ProdNbr=(.+)".toRegex().find(it)
                        val brandName = search?.groups?.get(1)?.value
                        // With no match, the camera goes on unchanged, but it still passes through
                        // updateCamera below.
                        val newCamera = if (brandName != null) {
                            camera.copy(cameraModel = brandName)
                        } else {
                            camera
                        }

                        newCamera

                    }
                    .flatMap {
                        // Runs for both the renamed camera and the unchanged one.
                        updateCamera(it)
                    }


    override fun getOkHttpClient(): okhttp3.OkHttpClient =
            base.okHttpClient

    override fun applyParams(camera: DiscoveredCamera, params: CameraParams): Observable<DiscoveredCamera> {
        return cameraScriptFinder.findCommands("getPortInfo", camera.cameraManufacturer, camera.cameraModel, camera.cameraVersion)
                .flatMap { sendCommands(it, params) }
                .map {
                    // Takes one to five digits, so "root.System.BoaPort=8080" gives "8080". A
                    // missing key keeps the current camera.port.
                    val http = "root\\.System\\.BoaPort=(\\d{1,5})".toRegex().find(it)?.groups?.get(1)?.value
                    val port = http ?: camera.port

                    // Unlike the other two patterns, the dots here are unescaped and any number of
                    // digits is accepted.
                    val https = "root.HTTPS.Port=([0-9]+)".toRegex().find(it)?.groups?.get(1)?.value ?: camera.portHttps

                    val externalPort = "root\\.System\\.AlternateBoaPort=(\\d{1,5})".toRegex().find(it)
                            ?.groups?.get(1)?.value ?: camera.portExternal

                    // The RTSP ports are set to the same values as the HTTP port and the external
                    // port.
                    val newCamera = camera.copy(port = port, portHttps = https, portExternal = externalPort,
                            portRtsp = port, portRtspExternal = externalPort)

                    newCamera
                }
                .flatMap {
                    updateCamera(it)
                }
                .onErrorResumeNext { thr ->

                    if (thr is CameraScriptFinder.CouldNotFindCameraScript) {
                        // Used only when no script exists. Base receives the original camera and
                        // params, not a partly updated copy.
                        base.applyParams(camera, params)
                    } else {
                        Observable.error(thr)
                    }
                }

    }

    override fun refreshState(camera: DiscoveredCamera): Observable<DiscoveredCamera> {
        return cameraScriptFinder.findCommands("getCameraFlipAndMirror", camera.cameraManufacturer, camera.cameraModel, camera.cameraVersion)
                .flatMap { sendCommands(it, camera.params()) }
                .map {
                    // A missing or unmatched MirrorEnabled line counts as not mirrored.
                    val isMirrored = "MirrorEnabled=(no|yes)".toRegex().find(it)?.groups?.get(1)?.value == "yes"
                    // Only a rotation of exactly "180" counts as flipped. A reply like
                    // "Rotation=90", or no Rotation line at all, gives false.
                    val isFlipped = "Rotation=(\\d{1,3})".toRegex().find(it)?.groups?.get(1)?.value == "180"
                    // Unlike the other two scripted methods, this result is emitted without going
                    // through updateCamera.
                    camera.copy(cameraMirrored = isMirrored, cameraFlipped = isFlipped)
                }
                .onErrorResumeNext { thr ->
                    if (thr is CameraScriptFinder.CouldNotFindCameraScript) {
                        base.refreshState(camera)
                    } else {
                        Observable.error(thr)
                    }

                }

    }

    /**
     * From here on, each method hands its call unchanged to base.
     */
    override fun changePassword(camera: DiscoveredCamera, newPassword: String) =
            base.changePassword(camera, newPassword)

    override fun refreshStateWith(camera: DiscoveredCamera, params: CameraParams) =
            base.refreshStateWith(camera, params)

    override fun movePtz(camera: DiscoveredCamera, direction: Int) =
            base.movePtz(camera, direction)

    override fun sendIrCommand(camera: DiscoveredCamera, irState: IRState) =
            base.sendIrCommand(camera, irState)

    override fun applyMirrorFlip(camera: DiscoveredCamera, mirrorFlip: CameraScriptPlayer.MirrorFlip) =
            base.applyMirrorFlip(camera, mirrorFlip)

    override fun applyMotionDetection(camera: DiscoveredCamera, motionDetection: CameraScriptPlayer.MotionDetection): Observable<DiscoveredCamera> =
            base.applyMotionDetection(camera, motionDetection)

    override fun updateSmtp(camera: DiscoveredCamera, smtp: DeviceSmtp) =
            base.updateSmtp(camera, smtp)

    override fun doRequest(finder: CameraScriptFinder, script: String, camera: DiscoveredCamera, params: CameraParams, index: Int): Observable<String> =
            base.doRequest(finder, script, camera, params, index)

    /**
     * Scripts found by this class also run through this method, so they use base's transport.
     */
    override fun sendCommands(cameraCommands: List<CameraCommand>, params: CameraParams) =
            base.sendCommands(cameraCommands, params)
    override fun loginCamera(camera: DiscoveredCamera, password: String?) =
            base.loginCamera(camera, password)

    override fun getSmtpSettings(camera: DiscoveredCamera) =
            base.getSmtpSettings(camera)

    override fun getMotionDetection(camera: DiscoveredCamera) =
            base.getMotionDetection(camera)

    override fun getPorts(camera: DiscoveredCamera) =
            base.getPorts(camera)

    override fun updateStatus(camera: DiscoveredCamera) =
            base.updateStatus(camera)

    override fun stopPtz(camera: DiscoveredCamera) =
            base.stopPtz(camera)

    override fun getSnapshotUrl(camera: DiscoveredCamera) =
            base.getSnapshotUrl(camera)

    /**
     * Declared with no members.
     */
    companion object

}
