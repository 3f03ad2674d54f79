/*
 * Reads and updates camera settings by running named device scripts through cameraScriptFinder and
 * pulling values out of their key=value text with the companion patterns. CameraScriptPlayer calls
 * not overridden here go to basePlayer through delegation. basePlayer also answers SMTP and motion
 * reads when the camera has no script. Several methods copy the DiscoveredCamera with the parsed
 * values and pass the copy to updateCamera.
 */
package com.welvarel.io.cameras

import android.support.v4.util.ArrayMap
import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.auth.SecureConnectionManager
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.io.models.DeviceSmtp
import okhttp3.OkHttpClient
import rx.Observable
import rx.Single

class ScriptedCameraPlayer(
        private val cameraDataManager: CameraServiceApi,
        private val okHttpClient: OkHttpClient,
        private val secureConnectionManager: SecureConnectionManager,
        private val cameraScriptFinder: CameraScriptFinder,
        private val basePlayer: CameraScriptPlayer
): ScriptRequests, CameraScriptPlayer by basePlayer, CameraProber, CameraGateway {

    override fun getCameraRepository() = cameraDataManager

    /**
     * MailSettingParser and MotionDetectionParser compile the email and motion strings again on
     * each call. The UPnP and version patterns are compiled once here.
     */
    companion object {
        val emailAddressRegex = "table\\.Email\\.Address=(\\S+)"
        val emailPortRegex = "table\\.Email\\.Port=(\\S+)"
        val emailTlsRegex = "table\\.Email\\.TlsEnable=(\\S+)"
        val emailSendAddressRegex = "table\\.Email\\.SendAddress=(\\S+)"
        val emailUserNameRegex = "table\\.Email\\.UserName=(\\S+)"
        val emailPasswordRegex = "table\\.Email\\.Password=(\\S+)"
        val emailReceiversRegex = "table\\.Email\\.Receivers\\[0\\]=(\\S+)"

        val motionEnableRegex = "table\\.MotionDetect\\[0\\]\\.Enable=(\\S+)"
        val motionMailEnableRegex = "table\\.MotionDetect\\[0\\]\\.EventHandler\\.MailEnable=(\\S+)"
        val motionSnapshotEnableRegex = "table\\.MotionDetect\\[0\\]\\.EventHandler\\.SnapshotEnable=(\\S+)"
        val motionSensitiveRegex = "table\\.MotionDetect\\[0\\]\\.MotionDetectWindow\\[0\\]\\.Sensitive=(\\d{1,3})?"
        /**
         * (?>Name|Type) accepts either ServiceName or ServiceType, so both keys feed the same
         * name-to-index map. Group 1 is the table index and group 2 is the value.
         */
        val servicePattern = "table.UPnP.MapTable\\[([0-9]{1,3})\\].Service(?>Name|Type)=(\\S+)".toRegex()
        val innerPortPattern = "table.UPnP.MapTable\\[([0-9]{1,3})\\].InnerPort=([0-9]{1,5})".toRegex()
        val outerPortPattern = "table.UPnP.MapTable\\[([0-9]{1,3})\\].OuterPort=([0-9]{1,5})".toRegex()
        val versionPattern = "version=(\\S+)".toRegex()
    }

    /**
     * Takes the text after type= up to the end of the line as the camera name, keeps the old name
     * when the key is absent, then passes the camera to updateCamera.
     */
    override fun updateCamera2(camera: DiscoveredCamera): Observable<DiscoveredCamera> {
        return cameraScriptFinder.runScript("getProductModelName", camera).map { result ->
            val productName = "type=(.+)".toRegex().find(result)?.groups?.get(1)?.value
            if (productName != null) camera.copy(name = productName)
            else camera
        }.flatMap { updateCamera(it) }
    }

    /**
     * Only the first script result is used. A port is found in two lookups, service name to index
     * and index to port. For example, ServiceName=WebService at [2] with InnerPort=80 and
     * OuterPort=8080 at [2] gives port 80 and portExternal 8080.
     */
    override fun applyParams(camera: DiscoveredCamera, params: CameraParams): Observable<DiscoveredCamera> {
        return cameraScriptFinder.runScript("getPortInfo", camera, params).first().map { result ->
            // UPnP map table: service name -> table index, table index -> inner/outer port
            val serviceNames = ArrayMap<String, Int>(5)
            val portMap = ArrayMap<Int, String>(5)
            val extPortMap = ArrayMap<Int, String>(5)
            servicePattern.findAll(result).forEach { matchResult ->
                val index = matchResult.groupValues.getOrNull(1)?.toInt()
                val serviceName = matchResult.groupValues.getOrNull(2)
                // A repeated service name keeps the index from its last match.
                if (serviceName != null && index != null) serviceNames.put(serviceName, index)
            }
            // Output with no service entries is treated as an unsupported camera. Throwing inside
            // map ends the stream with that error.
            if (serviceNames.size <= 0) throw CameraScriptPlayer.ScriptPlayerException.UnsupportedCameraException()
            innerPortPattern.findAll(result).forEach { matchResult ->
                val index = matchResult.groupValues.getOrNull(1)?.toInt()
                val port = matchResult.groupValues.getOrNull(2)
                if (port != null && index != null) portMap.put(index, port)
            }
            outerPortPattern.findAll(result).forEach { matchResult ->
                val index = matchResult.groupValues.getOrNull(1)?.toInt()
                val port = matchResult.groupValues.getOrNull(2)
                if (port != null && index != null) extPortMap.put(index, port)
            }
            // A service absent from the table gives a null index, which finds no port, so the
            // camera's current value is kept.
            val portVal = portMap[serviceNames["WebService"]] ?: camera.port
            val portExt = extPortMap[serviceNames["WebService"]] ?: camera.portExternal
            val sslPortVal = portMap[serviceNames["HTTPSService"]] ?: camera.portHttps
            val sslPortExt = extPortMap[serviceNames["HTTPSService"]] ?: camera.portHttpsExternal
            val rtspVal = portMap[serviceNames["RTSPService"]] ?: camera.portRtsp
            val rtspExt = extPortMap[serviceNames["RTSPService"]] ?: camera.portRtspExternal

            // The HTTPS certificate is probed synchronously inside map on the chosen inner HTTPS
            // port. A null result clears httpsCertificateSha.
            val httpsResult = probeHttpsCert(camera.ipAddress, sslPortVal, okHttpClient, secureConnectionManager)
            val newCamera = camera.copy(port = portVal, portExternal = portExt, portMedia = portVal, portMediaExternal = portExt,
                    portHttps = sslPortVal, portHttpsExternal = sslPortExt, httpsCertificateSha = httpsResult?.httpsCertSha,
                    portRtsp = rtspVal, portRtspExternal = rtspExt)
            timber.log.Timber.d("Ports Mapped: $newCamera")
            newCamera
        }.flatMap { updateCamera(it) }
    }

    /**
     * Reads mirror and flip from VideoInOptions[0], and a missing key counts as false. The copy is
     * returned without passing through updateCamera.
     */
    override fun refreshState(camera: DiscoveredCamera): Observable<DiscoveredCamera> {
        return cameraScriptFinder.runScript("getCameraFlipAndMirror", camera).map { resultStr ->
            val mirror = Regex("VideoInOptions\\[0\\].Mirror=(true|false)").find(resultStr)?.groupValues?.get(1) == "true"
            val flip = Regex("VideoInOptions\\[0\\].Flip=(true|false)").find(resultStr)?.groupValues?.get(1) == "true"
            camera.copy(cameraMirrored = mirror, cameraFlipped = flip)
        }
    }

    /**
     * Uses the trimmed version= value, or the stored firmware when it is absent. An upgrade is
     * flagged only when both versions are non-blank and differ once the expected value is trimmed.
     * Expected " 2.1 " with firmware 2.0 gives true, while expected "2.0 " with firmware 2.0 gives
     * false.
     */
    override fun loginCamera(camera: DiscoveredCamera, expectedFirmware: String?): Single<DiscoveredCamera> {
        return cameraScriptFinder.runScript("getFirmware", camera).flatMap { resultStr ->
            val firmware = versionPattern.find(resultStr)?.groupValues?.get(1)?.trim()
                    ?: camera.firmwareVersion
            val isNewVersion = expectedFirmware != null && expectedFirmware.isNotBlank() && !firmware.isNullOrBlank() && firmware != expectedFirmware.trim()
            updateCamera(camera.copy(upgradeFirmware = isNewVersion, firmwareVersion = firmware))
        }.first().toSingle()
    }

    override fun getSmtpSettings(camera: DiscoveredCamera): Observable<DeviceSmtp> {
        // When this camera has no script, the read falls back to basePlayer. Any other error,
        // including a parse failure in MailSettingParser, is passed on unchanged.
        return cameraScriptFinder.runScript("getMailSetting", camera).map(MailSettingParser).onErrorResumeNext { error ->
            if (error is CameraScriptFinder.CouldNotFindCameraScript) basePlayer.getSmtpSettings(camera)
            else Observable.error(error)
        }
    }

    override fun getMotionDetection(camera: DiscoveredCamera): Observable<CameraScriptPlayer.MotionDetection> {
        // Uses the same fallback rule as getSmtpSettings, applied to motion-detection reads.
        return cameraScriptFinder.runScript("getMotionDetection", camera).map(MotionDetectionParser).onErrorResumeNext { error ->
            if (error is CameraScriptFinder.CouldNotFindCameraScript) basePlayer.getMotionDetection(camera)
            else Observable.error(error)
        }
    }
}
