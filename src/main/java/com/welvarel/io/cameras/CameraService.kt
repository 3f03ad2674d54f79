/*
 * Drives a camera through named scripts run by cameraScriptFinder and records the results in the
 * camera repository. Most operations pick a script name and build CameraParams from the camera,
 * sometimes adding login, network, SMTP or motion values. They then run the script, wait for its
 * last emission and store an updated copy through updateCamera or the repository. Several
 * overrides skip the camera entirely and return their input or default objects. The companion
 * holds the port logic: getPorts gathers ports already used by stored UPnP cameras, pickPorts
 * checks for a clash and draws a fresh port triple, and resolvePorts folds pending new ports into
 * the camera before configureCamera saves it.
 */
package com.welvarel.io.cameras

import com.welvarel.AppUtils
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.IRState
import com.welvarel.data.MDState
import com.welvarel.data.getMotionEnabledForRequestString
import com.welvarel.data.params
import com.welvarel.io.api.IpFetcher
import com.welvarel.io.cameras.CameraScriptPlayer.MirrorFlip
import com.welvarel.io.cameras.CameraScriptPlayer.MotionDetection
import com.welvarel.io.cameras.CameraScriptPlayer.PortsResult
import com.welvarel.io.cameras.CameraScriptPlayer.ScriptPlayerException
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.io.managers.OwlrServiceManager
import com.welvarel.io.models.DeviceSmtp
import com.welvarel.io.models.toJson
import dagger.Lazy
import logging.log.Logger
import okhttp3.OkHttpClient
import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Action2
import rx.functions.Func0
import java.util.LinkedHashSet

/**
 * The public IP fetcher is a dagger Lazy, so it is only created on the first get() in
 * updateStatus.
 */
class CameraService(private val okHttp: OkHttpClient,
                    private val cameraDataManager: CameraServiceApi,
                    private val publicIpAddressService: Lazy<IpFetcher>,
                    private val cameraScriptFinder: CameraScriptFinder,
                    private val owlrServiceManager: Lazy<OwlrServiceManager>) : ScriptRequests, CameraGateway {
    override fun getOkHttpClient(): OkHttpClient = okHttp
    override fun getCameraRepository(): CameraServiceApi = cameraDataManager
    /**
     * Verifies the new credentials by running checkAdminUserScript with params, then saves the
     * camera with owlrUser and owlrPass as its username and password. takeLast(1) keeps only the
     * script's final emission, so the save happens once. If the script emits nothing, the save
     * never happens.
     */
    override fun refreshStateWith(camera: DiscoveredCamera, params: CameraParams) = cameraScriptFinder.runScript("checkAdminUserScript", camera, params)
            .onErrorResumeNext { e ->
                if (e is ScriptPlayerException)
                    // Any script failure is reported as invalid login details, while other errors
                    // pass through unchanged.
                    Observable.error<String>(ScriptPlayerException.InvalidLoginDetails())
                else
                    Observable.error<String>(e)
            }
            .takeLast(1)
            .flatMap { _ ->
                updateCamera(
                        camera.copy(username = params.owlrUser, password = params.owlrPass))
            }

    /**
     * Returns the camera untouched; no script runs and nothing is saved.
     */
    override fun updateCamera2(camera: DiscoveredCamera) = Observable.just(camera)
    /**
     * Ignores params and echoes the camera without contacting it.
     */
    override fun applyParams(camera: DiscoveredCamera, params: CameraParams) = Observable.just(camera)
    /**
     * Saves the fetched public IP as ipAddressExternal. If the fetch completes without a value,
     * switchIfEmpty emits the original camera instead of an empty stream.
     */
    override fun updateStatus(camera: DiscoveredCamera) = publicIpAddressService.get().fetchPublicIp().flatMap { s ->
        updateCamera(camera.copy(ipAddressExternal = s))
    }.switchIfEmpty(Observable.just(camera))

    /**
     * Resets the mirror and flip flags on a copy without querying the camera or saving.
     */
    override fun refreshState(camera: DiscoveredCamera) = Observable.just(camera.copy(cameraMirrored = false, cameraFlipped = false))
    override fun applyMirrorFlip(camera: DiscoveredCamera, mirrorFlip: MirrorFlip): Observable<Int> {
        val mirror = mirrorFlip.mirror; val flip = mirrorFlip.flip

        // One script exists per flag combination, e.g. mirror=true, flip=false selects
        // flipOffMirrorOnVideoScript.
        val script = if(!flip && mirror) "flipOffMirrorOnVideoScript"
        else if (flip && !mirror) "flipOnMirrorOffVideoScript"
        else if (flip && mirror) "flipOnMirrorOnVideoScript"
        else "flipOffMirrorOffVideoScript"
        // all { true } discards the script's output and emits a single value once it completes, so
        // the repository is updated only after the whole script ran and is skipped on error.
        return cameraScriptFinder.runScript(script, camera)
                .all { true }
                .flatMap { _ ->
                    getCameraRepository().updateMirrorFlip(camera.cameraId, mirror, flip)
                }
    }

    /**
     * Reloads the stored copy of the camera by id and reconfigures it, so the returned stream
     * carries only the completion or error of that configuration.
     */
    override fun getSnapshotUrl(camera: DiscoveredCamera): Observable<String> {
        return getCameraRepository()
                .getDiscoveredCamera(camera.cameraId)
                .flatMapCompletable { configureCamera(it) }
                .cast(String::class.java)
    }

    fun configureCamera(camera: DiscoveredCamera): Completable {
        // Starts from parameters built from the camera's own fields and adds the network settings
        // only for static-IP cameras; otherwise the params are used as they are.
        val withIp = with(camera.params().fromCamera(camera)) {
            if (camera.hasStaticIP)
                configureNetwork(
                        camera.ipAddress,
                        camera.gatewayIp,
                        camera.subnetMask,
                        camera.dns)
            else this
        }
        // The script output is ignored; last() waits for the script to finish, then pending new
        // ports are applied and the result is saved. An empty script stream makes last() fail
        // instead of saving.
        return cameraScriptFinder.runScript("configurationScript", camera, withIp)
                .last()
                .map { resolvePorts(camera) }
                .flatMap { camera -> updateCamera(camera) }
                .toCompletable()
    }

    override fun movePtz(camera: DiscoveredCamera, i: Int): Observable<String> {
        val isFoscamV1 = "FOSCAM_V1".equals(camera.cameraVersion, ignoreCase = true)
        // 0 left, 1 up, 2 right, 3 down; FOSCAM_V1 cameras swap directions when mirrored or flipped
        var function = when (i) {
            // Example: i = 0 on a mirrored camera whose version matches FOSCAM_V1 in any letter
            // case gives ptzRightCont. Any i outside 0..3 gives ptzStop.
            0 -> if (camera.cameraMirrored && isFoscamV1) "ptzRightCont" else "ptzLeftCont"
            1 -> if (camera.cameraFlipped && isFoscamV1) "ptzDownCont" else "ptzUpCont"
            2 -> if (camera.cameraMirrored && isFoscamV1) "ptzLeftCont" else "ptzRightCont"
            3 -> if (camera.cameraFlipped && isFoscamV1) "ptzUpCont" else "ptzDownCont"
            else -> "ptzStop"
        }
        return cameraScriptFinder.runScript(function, camera)
    }

    override fun stopPtz(camera: DiscoveredCamera): Observable<String> = cameraScriptFinder.runScript("ptzStop", camera)

    /**
     * The script name is derived from the requested IR state, so each state needs a matching
     * script.
     */
    override fun sendIrCommand(camera: DiscoveredCamera, irState: IRState): Observable<String> = cameraScriptFinder.runScript(
            IRStateParser.toSetterName(irState),
            camera)

    /**
     * Returns a default SMTP object; the camera is not queried.
     */
    override fun getSmtpSettings(camera: DiscoveredCamera): Observable<DeviceSmtp> {
        return Observable.just(DeviceSmtp())
    }

    /**
     * Returns default motion settings without reading them from the camera.
     */
    override fun getMotionDetection(camera: DiscoveredCamera): Observable<MotionDetection> {
        return Observable.just(MotionDetection())
    }

    /**
     * Builds the set of ports already taken by other cameras, then asks pickPorts whether this
     * camera clashes. collect always emits exactly one set, even an empty one, which toSingle
     * needs.
     */
    override fun getPorts(camera: DiscoveredCamera): Single<PortsResult> = run {
        cameraDataManager.getFirstDiscoveredCamera(false).run {
            // With a port of 1024 or lower, the camera's own stored entry stays in the candidates,
            // so its current ports also count as taken.
            if (hasExternalPort(camera)) {
                filter { dbCam ->
                    isActiveUpnp(dbCam) || camera.cameraId == dbCam.cameraId
                }
            } else {
                // Here ids are compared ignoring case, while the branch above uses exact equality.
                filter { dbCam ->
                    !camera.cameraId.equals(dbCam.cameraId, ignoreCase = true)
                            && isActiveUpnp(dbCam)
                }
            }
        }.collect(Func0<MutableSet<String>> { LinkedHashSet<String>() }, Action2 { set, dbCam ->
            collectPorts(set, dbCam)
        }).map { ports ->
            pickPorts(camera, ports)
        }
    }.toSingle()

    override fun changePassword(camera: DiscoveredCamera, newPassword: String): Completable {
        return cameraScriptFinder.runScript(
                "changePassword",
                camera,
                camera.params().withNewPassword(newPassword)
        ).toCompletable()
    }

    override fun updateSmtp(camera: DiscoveredCamera, smtp: DeviceSmtp): Observable<DiscoveredCamera> {
        val params1 = camera.params().applySmtp(smtp)
        return cameraScriptFinder.runScript(
                "setMailSetting",
                camera,
                params1
        ).last().flatMap { _ ->
            updateCamera(
                    camera.copy(deviceSmtp = smtp.toJson()))
        }
    }

    override fun applyMotionDetection(camera: DiscoveredCamera,
                                      motionDetection: MotionDetection): Observable<DiscoveredCamera> {
        val motionState = camera.getMotionEnabledForRequestString(motionDetection)
        val params1 = with<CameraParams, CameraParams>(camera.params()) {
            configureMotion(
                    motionState,
                    motionDetection.sensitivity.toString()
            )
        }
        return cameraScriptFinder.runScript(
                "setMotionDetection",
                camera,
                params1
        ).last().flatMap {
            updateCamera(
                    camera.copy(
                            motionDetectionState = if (motionDetection.enabled) MDState.ON else MDState.OFF,
                            motionDetectionSensitivity = motionDetection.sensitivity.toString()))
        }
    }

    override fun loginCamera(camera: DiscoveredCamera, s: String?): Single<DiscoveredCamera> = Single.just(camera)

    companion object {
        // Checks each port kind, preferring the external value when it is non-blank. Example:
        // portExternal blank and port "80" gives true.
        fun hasExternalPort(self: DiscoveredCamera): Boolean {
            fun isWellKnownPort(port: String?): Boolean {
                if (port == null) return false
                val number = try {
                    // An unparsable port becomes 0, which counts as well known, so a value like
                    // "abc" also returns true; only null returns false.
                    Integer.parseInt(port)
                } catch (e: NumberFormatException) {
                    0
                }
                return number <= 1024
            }

            return listOf(
                    if (!self.portExternal.isNullOrBlank()) self.portExternal else self.port,
                    if (!self.portMediaExternal.isNullOrBlank()) self.portMediaExternal else self.portMedia,
                    if (!self.portHttpsExternal.isNullOrBlank()) self.portHttpsExternal else self.portHttps,
                    if (!self.portRtspExternal.isNullOrBlank()) self.portRtspExternal else self.portRtsp
            ).any { isWellKnownPort(it) }
        }

        fun isActiveUpnp(camera: DiscoveredCamera) = camera.state.activeState() && camera.isUPnPEnabled

        // Adds each stored camera's effective ports to the shared set, where the LinkedHashSet
        // drops duplicates and keeps insertion order.
        fun collectPorts(ports: MutableSet<String>, dbCam: DiscoveredCamera) {
            fun add(port: String?) = port?.let { ports.add(it) }

            Logger.log("Check Camera For ports: ${dbCam.cameraId}")

            if (!dbCam.portExternal.isNullOrBlank())
                add(dbCam.portExternal)
            else
                add(dbCam.port)


            // As with the main port, the internal media port is added even when blank; only null
            // is skipped.
            if (!dbCam.portMediaExternal.isNullOrBlank())
                add(dbCam.portMediaExternal)
            else
                add(dbCam.portMedia)


            //HTTPS PORT
            if (!dbCam.portHttpsExternal.isNullOrBlank())
                // HTTPS and RTSP differ: the internal fallback is added only when non-blank.
                add(dbCam.portHttpsExternal)
            else if (!dbCam.portHttps.isNullOrBlank())
                add(dbCam.portHttps)

            if (!dbCam.portRtspExternal.isNullOrBlank())
                add(dbCam.portRtspExternal)
            else if (!dbCam.portRtsp.isNullOrBlank())
                add(dbCam.portRtsp)
        }

        // Compares the camera's effective ports with those taken by others. Without a clash it
        // returns a default PortsResult; otherwise it draws a new port triple that avoids the set.
        fun pickPorts(camera: DiscoveredCamera, ports: Set<String>): PortsResult {
            var conflictPorts = false

            // Updates the captured conflictPorts flag; this is a closure so the flag stays visible
            // to the code below.
            val checkPort: (String?) -> Unit = { port ->
                if (ports.contains(port))
                    conflictPorts = true
            }
            Logger.log("Found ports: %s", ports)
            if (!camera.portExternal.isNullOrBlank())
                checkPort(camera.portExternal)
            else if (ports.contains(camera.port))
                conflictPorts = true

            if (!camera.portMediaExternal.isNullOrBlank())
                checkPort(camera.portMediaExternal)
            else if (ports.contains(camera.portMedia))
                conflictPorts = true

            if (!camera.portHttpsExternal.isNullOrBlank())
                checkPort(camera.portHttpsExternal)
            else if (ports.contains(camera.portHttps))
                conflictPorts = true

            if (!camera.portRtspExternal.isNullOrBlank())
                checkPort(camera.portRtspExternal)
            else if (ports.contains(camera.portRtsp))
                conflictPorts = true

            if (!conflictPorts) return PortsResult()

            var newPort = 0
            var newPortHTTP = 0
            var newPortHTTPS = 0
            // Retries until the base port and its neighbours are all free. Example: base 40000
            // gives 40000, 40001 for HTTP and 39999 for HTTPS.
            do {
                newPort = AppUtils.randomInt(32768, 65535)
                newPortHTTP = newPort + 1
                newPortHTTPS = newPort - 1
            } while (ports.contains(newPort.toString()) ||
                    ports.contains(newPortHTTP.toString()) ||
                    ports.contains(newPortHTTPS.toString()))
            return PortsResult(newPort, newPortHTTP, newPortHTTPS)

        }

        // Moves pending new ports into the fields currently in use and clears the pending ones.
        fun resolvePorts(camera: DiscoveredCamera): DiscoveredCamera {
            var portMjpeg = camera.port
            // The local names do not match their fields: portMjpegExternal holds portMedia and
            // portHls holds portExternal. Each local is still written back to the field it was
            // read from.
            var portMjpegExternal = camera.portMedia
            var portHls = camera.portExternal
            var portHlsExternal = camera.portMediaExternal
            var portHttps = camera.portHttps
            var portHttpsExternal = camera.portHttpsExternal
            var portRtsp = camera.portRtsp
            var portRtspExternal = camera.portRtspExternal

            val portNew = camera.portNew
            // portNew replaces both the main and the media port, external when set, otherwise
            // internal. Example: port "80", portMediaExternal "9000", portNew "40000" gives port
            // "40000" and portMediaExternal "40000", with portMedia unchanged.
            if (!portNew.isNullOrBlank()) {
                if (!camera.portExternal.isNullOrBlank()) {
                    portHls = portNew
                } else {
                    portMjpeg = portNew
                }
                if (!camera.portMediaExternal.isNullOrBlank()) {
                    portHlsExternal = portNew
                } else {
                    portMjpegExternal = portNew
                }
            }

            val portHttpsNew = camera.portHttpsNew
            if (!portHttpsNew.isNullOrBlank()) {
                // A new HTTPS port is applied only if an internal HTTPS port exists; otherwise it
                // is dropped when the pending value is cleared.
                if (!camera.portHttps.isNullOrBlank()) {
                    if (!camera.portHttpsExternal.isNullOrBlank()) {
                        portHttpsExternal = portHttpsNew
                    } else {
                        portHttps = portHttpsNew
                    }
                }
            }

            val rtspNew = camera.portRtspNew
            if (!rtspNew.isNullOrBlank()) {
                // RTSP follows the same rule: without an internal RTSP port, the new value is
                // discarded.
                if (!camera.portRtsp.isNullOrBlank()) {
                    if (!camera.portRtspExternal.isNullOrBlank()) {
                        portRtspExternal = rtspNew
                    } else {
                        portRtsp = rtspNew
                    }
                }
            }

            // The pending new ports are applied above, so they are cleared
            return camera.copy(
                    port = portMjpeg,
                    portMedia = portMjpegExternal,
                    portExternal = portHls,
                    portMediaExternal = portHlsExternal,
                    portHttps = portHttps,
                    portHttpsExternal = portHttpsExternal,
                    portRtsp = portRtsp,
                    portRtspExternal = portRtspExternal,
                    portNew = null,
                    portHttpsNew = null,
                    portRtspNew = null)
        }
    }

}
