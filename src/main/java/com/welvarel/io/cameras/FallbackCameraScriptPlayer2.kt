/*
 * Camera script player that wraps another CameraScriptPlayer (base) and handles a few operations
 * itself. For each one it looks up a named script through CameraScriptFinder, sends the commands
 * through base, turns the raw response into a DiscoveredCamera or settings object, and for camera
 * results usually persists it with updateCamera. For most of these operations, a
 * CouldNotFindCameraScript error hands the same call to base, while any other error is passed on.
 * The companion turns raw camera responses into mirror/flip flags and port maps. Operations with
 * no script handling here are passed to base unchanged.
 */
package com.welvarel.io.cameras

import com.welvarel.data.CameraCommand
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.IRState
import com.welvarel.data.params
import com.welvarel.io.auth.SecureConnectionManager
import com.welvarel.io.cameras.CameraScriptFinder.CouldNotFindCameraScript
import com.welvarel.io.cameras.CameraScriptPlayer.MirrorFlip
import com.welvarel.io.cameras.CameraScriptPlayer.MotionDetection
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.io.models.DeviceSmtp
import okhttp3.OkHttpClient
import rx.Observable
import rx.Completable
import rx.functions.Func0

class FallbackCameraScriptPlayer2(private val cameraDataManager: CameraServiceApi,
                                  private val cameraScriptFinder: CameraScriptFinder,
                                  private val okHttpClient: OkHttpClient,
                                  private val secureConnectionManager: SecureConnectionManager,
                                  private val base: CameraScriptPlayer) : CameraScriptPlayer, CameraGateway {

    companion object : CameraProber {
        fun parseMirrorState(camera: DiscoveredCamera, result: String): DiscoveredCamera {

            // Takes the single digit after "mirror=" or "Mirror=" from the first match in the
            // response.
            val matchMirror = Regex("[M|m]irror=(\\d)").find(result)
            // Null when nothing matches; the group is always one digit, so toInt cannot overflow.
            val mirror = matchMirror?.groups?.get(1)?.value?.toInt()

            // The digit packs two flags: 0 means neither, 1 mirrored only, 2 flipped only, 3 both;
            // for example "Mirror=3" sets both true, while any other digit or no match returns the
            // camera unchanged.
            return when (mirror) {
                0 -> camera.copy(
                        cameraMirrored = false,
                        cameraFlipped = false)
                1 -> camera.copy(
                        cameraMirrored = true,
                        cameraFlipped = false)
                2 -> camera.copy(
                        cameraMirrored = false,
                        cameraFlipped = true)
                3 -> camera.copy(
                        cameraMirrored = true,
                        cameraFlipped = true)
                else -> camera
            }
        }

        /**
         * Each port takes the value from updates when its key is present, otherwise the camera's
         * current value, so an empty map only refreshes the certificate hash.
         */
        fun applyPortOverrides(camera: DiscoveredCamera, updates: Map<String, String>,
                               okHttpClient: OkHttpClient,
                               secureConnectionManager: SecureConnectionManager
        ): DiscoveredCamera {
            // the session is created before its cert is embedded in the DiscoveredCamera instance
            val httpsPort = updates["https_port"] ?: camera.portHttps
            // The certificate is probed on the HTTPS port that will be stored, so the stored hash
            // belongs to that port; a null session writes null into httpsCertificateSha, replacing
            // any earlier hash.
            val session = probeHttpsCert(camera.ipAddress, httpsPort, okHttpClient, secureConnectionManager)
            val httpPort = updates["http_port_ext"] ?: camera.portExternal
            // The media port reads the same "http_port_ext" key as the external HTTP port, so both
            // become equal whenever that key is present.
            val mediaPort = updates["http_port_ext"] ?: camera.portMediaExternal
            val rtsp = updates["rtsp_port"] ?: camera.portRtsp

            return camera.copy(
                    portExternal = httpPort,
                    portMediaExternal = mediaPort,
                    portHttps = httpsPort,
                    httpsCertificateSha = session?.httpsCertSha,
                    portHttpsExternal = updates["https_port_ext"] ?: camera.portHttpsExternal,
                    portRtsp =  rtsp,
                    portRtspExternal = updates["rtsp_port_ext"] ?: camera.portRtspExternal
            )
        }

        /**
         * Returns the camera unchanged when no mirror/flip pair is found, so earlier flags are
         * kept.
         */
        fun parseMirrorFlipState(camera: DiscoveredCamera, result: String): DiscoveredCamera {
            // mirror=0 flip=0
            // [Mm]irror=(off|on|\d)\s*?[Ff]lip=(off|on|\d)
            val matchMirrorFlipV1 = Regex("[Mm]irror=(off|on|\\d)\\s*?[Ff]lip=(off|on|\\d)").find(result)
                    ?: return camera
            val mirrorV1 = matchMirrorFlipV1.groups[1]?.value
            val flipV1 = matchMirrorFlipV1.groups[2]?.value

            // Only "1" or "on" counts as set; for example "mirror=on flip=2" gives mirrored true
            // and flipped false.
            val mirror = if (mirrorV1 == "1" || mirrorV1 == "on") true else false
            val flip = if (flipV1 == "1" || flipV1 == "on") true else false

            return camera.copy(
                    cameraMirrored = mirror,
                    cameraFlipped = flip
            )
        }

        /**
         * Writes into the caller's map only the keys whose pattern matched, leaving other entries
         * as they were; the key names are the ones applyPortOverrides reads.
         */
        fun parseExternalPorts(currentParams: MutableMap<String, String>,
                               result: String) {
            // httpexternalport=5558
            val portExt = Regex("httpexternalport=(\\d{1,5})").find(result)?.groups?.get(1)?.value

            if (portExt != null) {
                currentParams["http_port_ext"] = portExt
            }
            // rtspport=554
            val rtspPort = Regex("rtspport=(\\d{1,5})").find(result)?.groups?.get(1)?.value
            if (rtspPort != null) {
                currentParams["rtsp_port"] = rtspPort
            }

            // rtspexternalport=554
            val rtspPortExt = Regex("rtspexternalport=(\\d{1,5})").find(result)?.groups?.get(1)?.value
            if (rtspPortExt != null) {
                currentParams["rtsp_port_ext"] = rtspPortExt
            }

            // <httpsPort>313</httpsPort>
            val httpsPortInt = Regex("<httpsPort>(\\d+)</httpsPort>").find(result)?.groups?.get(1)?.value
            if (httpsPortInt != null) {
                currentParams["https_port"] = httpsPortInt
            }

            // <httpsExtPort>313</httpsExtPort>
            val httpsPortExt = Regex("<httpsExtPort>(\\d+)</httpsExtPort>").find(result)?.groups?.get(1)?.value
            if (httpsPortExt != null) {
                currentParams["https_port_ext"] = httpsPortExt
            }
        }

        fun parseUpnpPort(currentParams: MutableMap<String, String>,
                          result: String) {
            // Needs at least one non-digit after "= " and at least one character after the digits;
            // for example "var g_upnpport = \"8080\";" yields "8080".
            val portExt = Regex("var\\sg_upnpport\\s+?=\\s[\\D]+(\\d{1,5}).+").find(result)?.groups?.get(1)?.value
            if (portExt != null) {
                // Uses the same key as parseExternalPorts, so whichever parser runs later decides
                // the external HTTP port.
                currentParams["http_port_ext"] = portExt
            }
        }
    }

    /**
     * The repository is the injected cameraDataManager, not base's.
     */
    override fun getCameraRepository(): CameraServiceApi =
            cameraDataManager

    /**
     * Requests use base's client; the okHttpClient passed to the constructor is used only for the
     * certificate probe in applyParams.
     */
    override fun getOkHttpClient(): OkHttpClient  = base.getOkHttpClient()

    /**
     * Resolves the camera's firmware family by trying the DLINK_V1, DLINK_V2 and DLINK_V3
     * version-check scripts in that order.
     */
    fun findVersion2(camera: DiscoveredCamera, params: CameraParams): Observable<DiscoveredCamera> {

        // already resolved
        if (!camera.cameraVersion.isNullOrBlank()) {
            return Observable.just(camera)
        }

        // the version probes run with a copy of the params without credentials
        val cleanRequestParams = CameraParams.copyOf(params).clearCredentials()

        // Each chain finds the commands for one version, sends them, lets the matching verifier
        // map the response onto the camera, then persists the result.
        val v1Script = cameraScriptFinder.findCommands(
                "checkDlinkVersion",
                camera.cameraManufacturer,
                camera.cameraModel,
                "DLINK_V1").flatMap {
                    val commands = it
                    sendCommands(commands, cleanRequestParams)
            }.map(VerifyDlinkV1(camera)).flatMap {
                updateCamera(it)

            }

        val v2Script = cameraScriptFinder.findCommands(
                "checkDlinkVersion",
                camera.cameraManufacturer,
                camera.cameraModel,
                "DLINK_V2"
            ).flatMap {
                val commands = it
                sendCommands(commands, cleanRequestParams)

            }.map(VerifyDlinkV2(camera)).flatMap {
                updateCamera(it)

            }

        val v3Script = cameraScriptFinder.findCommands(
                "checkDlinkVersion",
                camera.cameraManufacturer,
                camera.cameraModel,
                "DLINK_V3"
            ).flatMap {
                val commands = it
                sendCommands(commands, cleanRequestParams)

            }.map(VerifyDlinkV3(camera)).flatMap {
                updateCamera(it)

            }

        // V2 is subscribed only if V1 errors for any reason (missing script, failed request or
        // rejected response), and V3 only if V2 errors; an error from V3 reaches the caller, and a
        // successful V1 means V2 and V3 never run.
        return v1Script.onErrorResumeNext {
            v2Script.onErrorResumeNext {
                v3Script
            }
        }
    }

    override fun refreshStateWith(camera: DiscoveredCamera, params: CameraParams): Observable<DiscoveredCamera> {
        // The version is resolved first because base's refresh and later script lookups key on
        // cameraVersion; base then receives the original params, credentials included.
        return findVersion2(camera, params).flatMap {
            base.refreshStateWith(it, params)
        }
    }

    override fun updateCamera2(camera: DiscoveredCamera): Observable<DiscoveredCamera> {

        // The lookup passes an empty model, so the script is picked by manufacturer and version;
        // unlike refreshState, a missing script is not handed to base.
        return cameraScriptFinder.findCommands(
                "getProductModelName",
                camera.cameraManufacturer,
                "",
                camera.cameraVersion).flatMap {

                    sendCommands(it, camera.params())

        }.map(VerifyProductModel(camera)).flatMap {
            updateCamera(it)
        }
    }

    override fun refreshState(camera: DiscoveredCamera): Observable<DiscoveredCamera> {

        // The mirror/flip result is emitted without being passed to updateCamera.
        return cameraScriptFinder.findCommands(
                "getCameraFlipAndMirror",
                camera.cameraManufacturer,
                camera.cameraModel,
                camera.cameraVersion).flatMap {

                    sendCommands(it, camera.params())
        }.map(VerifyFlipAndMirror(camera)).onErrorResumeNext { error ->
            if (error is CouldNotFindCameraScript) {
                base.refreshState(camera)
            } else {
                Observable.error(error)
            }
        }
    }

    override fun applyParams(camera: DiscoveredCamera, params: CameraParams): Observable<DiscoveredCamera> {
        // The caller's params are sent as given, credentials included.
        return cameraScriptFinder.findCommands(
                "getPortInfo",
                camera.cameraManufacturer,
                camera.cameraModel,
                camera.cameraVersion).flatMap {
                    sendCommands(it, params)
        }.collect(Func0 {
            mutableMapOf<String, String>()

        }, PortMapCollector(camera)).map { collection ->

            val portsCamera = when (camera.cameraVersion) {
                "DLINK_V2" -> applyPortOverrides(camera, collection, okHttpClient, secureConnectionManager)
                "DLINK_V3" -> {
                    applyPortOverrides(camera, collection, okHttpClient, secureConnectionManager)
                }
                else -> camera
            }

            portsCamera

        }.flatMap {

            updateCamera(it)

        }.onErrorResumeNext { error ->
            if (error is CouldNotFindCameraScript) {
                base.applyParams(camera, params)
            } else {
                Observable.error(error)
            }
        }
    }

    override fun getSmtpSettings(camera: DiscoveredCamera): Observable<DeviceSmtp> {
        // The request starts with a retry count of 0; the retry behaviour itself lives in base's
        // doRequest.
        return doRequest(cameraScriptFinder, "getMailSetting", camera, camera.params(), 0).map(MailSettingsMapper(camera)).onErrorResumeNext { error ->
            if (error is CouldNotFindCameraScript) {
                base.getSmtpSettings(camera)
            } else {
                Observable.error(error)
            }
        }
    }

    override fun getMotionDetection(camera: DiscoveredCamera): Observable<MotionDetection> {
        // Same pattern as getSmtpSettings: the script response is mapped into a MotionDetection,
        // and a missing script falls back to base.
        return doRequest(cameraScriptFinder, "getMotionDetection", camera, camera.params(), 0).map(MotionDetectionMapper(camera)).onErrorResumeNext { error ->
            if (error is CouldNotFindCameraScript) {
                base.getMotionDetection(camera)
            } else {
                Observable.error(error)
            }
        }
    }

    override fun movePtz(camera: DiscoveredCamera, valueId: Int): Observable<String> {
        // Control, write and status operations from here on have no script handling in this class
        // and go straight to base.
        return base.movePtz(camera, valueId)
    }

    override fun sendIrCommand(camera: DiscoveredCamera, irState: IRState): Observable<String> {
        return base.sendIrCommand(camera, irState)
    }

    override fun applyMirrorFlip(camera: DiscoveredCamera, mirrorFlip: MirrorFlip): Observable<Int> {
        return base.applyMirrorFlip(camera, mirrorFlip)
    }

    override fun applyMotionDetection(camera: DiscoveredCamera, motionDetection: MotionDetection): Observable<DiscoveredCamera> {
        return base.applyMotionDetection(camera, motionDetection)
    }

    override fun updateSmtp(camera: DiscoveredCamera, smtp: DeviceSmtp): Observable<DiscoveredCamera> {
        return base.updateSmtp(camera, smtp)
    }

    /**
     * Because doRequest and sendCommands are delegated, every request made by this class runs
     * through base's transport.
     */
    override fun doRequest(cameraScriptFinder: CameraScriptFinder, script: String, camera: DiscoveredCamera, params: CameraParams, retryCount: Int): Observable<String> {
        return base.doRequest(cameraScriptFinder, script, camera, params, retryCount)
    }

    override fun sendCommands(cameraCommands: MutableList<CameraCommand>, params: CameraParams): Observable<String> {
        return base.sendCommands(cameraCommands, params)
    }

    /**
     * Login returns a Single and is handled entirely by base.
     */
    override fun loginCamera(camera: DiscoveredCamera, password: String?): rx.Single<DiscoveredCamera> {
        return base.loginCamera(camera, password)
    }
    override fun changePassword(camera: DiscoveredCamera, newPassword: String): Completable {
        return base.changePassword(camera, newPassword)
    }

    /**
     * Port lookups through getPorts go to base; script-based port handling happens only in
     * applyParams.
     */
    override fun getPorts(camera: DiscoveredCamera): rx.Single<CameraScriptPlayer.PortsResult> {
        return base.getPorts(camera)
    }

    override fun updateStatus(camera: DiscoveredCamera): Observable<DiscoveredCamera>  {
        return base.updateStatus(camera)
    }

    override fun stopPtz(camera: DiscoveredCamera): Observable<String>  {
        return base.stopPtz(camera)
    }

    /**
     * Snapshot URLs come from base unchanged.
     */
    override fun getSnapshotUrl(camera: DiscoveredCamera): Observable<String>  {
        return base.getSnapshotUrl(camera)
    }

}
