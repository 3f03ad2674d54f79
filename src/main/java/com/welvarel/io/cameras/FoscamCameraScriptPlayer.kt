/*
 * Runs Foscam camera scripts through cameraScriptFinder, parses their text responses with regexes
 * or handler functions, and saves the parsed camera through updateCamera. Whatever this class does
 * not override is handled by base through Kotlin delegation. Most overrides also fall back to base
 * when the script lookup fails with CouldNotFindCameraScript, and pass any other error on. For
 * FOSCAM_V2, refreshStateWith checks the admin login: each response goes through LoginCheck, which
 * calls the companion's verifyLogin.
 */
package com.welvarel.io.cameras

import com.welvarel.data.DiscoveredCamera
import com.welvarel.io.auth.SecureConnectionManager
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.io.models.DeviceSmtp
import okhttp3.OkHttpClient
import rx.Observable

class FoscamCameraScriptPlayer(private val cameraDataManager: CameraServiceApi,
                               private val okHttp: OkHttpClient,
                               private val secureConnectionManager: SecureConnectionManager,
                               private val cameraScriptFinder: CameraScriptFinder,
                               private val base: CameraScriptPlayer) : ScriptRequests, CameraScriptPlayer by base, CameraGateway {

	override fun getCameraRepository(): CameraServiceApi =
		cameraDataManager
	override fun getOkHttpClient(): OkHttpClient =
		okHttp

	override fun refreshStateWith(camera: DiscoveredCamera, params: CameraParams): Observable<DiscoveredCamera> {
		// take(12) keeps at most the first 12 characters of the password, and a null password
		// becomes "".
		params.withPassword(params.owlrPass?.take(12) ?: "")
		return when (camera.cameraVersion) {
			"FOSCAM_V2" -> checkAdminUser(camera, params)
			else -> base.refreshStateWith(camera, params)
		}
	}

	/**
	 * Reads the product model name from the camera and updates the camera with the result.
	 */
	override fun updateCamera2(camera: DiscoveredCamera): Observable<DiscoveredCamera>
		= cameraScriptFinder
		.runScript("getProductModelName", camera)
		.map(ProductModelHandler(camera))
		.onErrorResumeNext(ProductModelFailureHandler(camera))
		.flatMap { newCamera -> updateCamera(newCamera) }

	/**
	 * Only the last emission of getPortInfo is parsed. Because the fallback sits after the
	 * flatMap, a CouldNotFindCameraScript raised by updateCamera also reroutes to base.
	 */
	override fun applyParams(camera: DiscoveredCamera, params: CameraParams): Observable<DiscoveredCamera>
		= cameraScriptFinder
		.runScript("getPortInfo", camera, params)
		.last()
		.map { result ->
			val version = camera.cameraVersion
			when (version) {
				"FOSCAM_V2" -> {
					// A missing tag keeps the camera's current value; for example,
					// "<mediaPort>88</mediaPort>" gives "88". This value also feeds the RTSP port
					// extraction.
					val httpPort = "<mediaPort>([0-9]+)</mediaPort>".toRegex().find(result)?.groups?.get(1)?.value ?: camera.portMedia
					val rtspPort = extractRtspPort(result, "<rtspPort>([0-9]+)</rtspPort>".toRegex(), httpPort, params.owlrIpAddr)
					val webPort = "<webPort>([0-9]+)</webPort>".toRegex().find(result)?.groups?.get(1)?.value ?: camera.port
					// The HTTPS port may be null, and a null probe result leaves both portHttps
					// and httpsCertificateSha null.
					val addressResult = probeHttpsCert(params.owlrIpAddr,
							"<httpsPort>([0-9]+)</httpsPort>".toRegex().find(result)?.groups?.get(1)?.value,
							okHttpClient, secureConnectionManager)
					camera.copy(
							port = webPort,
							portMedia = httpPort,
							portRtsp = rtspPort,
							portHttps = addressResult?.httpsPort,
							httpsCertificateSha = addressResult?.httpsCertSha)
				}
				"FOSCAM_V1" -> {
					val ip = "var\\sip='(\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3})';".toRegex().find(result)?.groups?.get(1)?.value
					val mask = "var\\smask='(\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3})';".toRegex().find(result)?.groups?.get(1)?.value
					val dns = "var\\sdns='(\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3})';".toRegex().find(result)?.groups?.get(1)?.value
					val gateway = "var\\sgateway='(\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3})';".toRegex().find(result)?.groups?.get(1)?.value
					if ("0.0.0.0" == ip) {
						camera
					} else {
						camera.copy(
								hasStaticIP = true,
								subnetMask = mask ?: "0.0.0.0",
								gatewayIp = gateway ?: "0.0.0.0",
								dns = dns ?: "0.0.0.0")
					}
				}
				else -> camera
			}
		}
		.flatMap { newCamera -> updateCamera(newCamera) }
		.onErrorResumeNext { if (it is CameraScriptFinder.CouldNotFindCameraScript) base.applyParams(camera, params) else Observable.error(it) }

	/**
	 * Uses the same pattern as the methods below: base handles the call only when no script is
	 * found.
	 */
	override fun refreshState(camera: DiscoveredCamera): Observable<DiscoveredCamera>
		= cameraScriptFinder
		.runScript("getCameraFlipAndMirror", camera)
		.map(FlipMirrorHandler(camera))
		.onErrorResumeNext { if (it is CameraScriptFinder.CouldNotFindCameraScript) base.refreshState(camera) else Observable.error(it) }

	override fun getSmtpSettings(camera: DiscoveredCamera): Observable<DeviceSmtp>
		= cameraScriptFinder
		.runScript("getMailSetting", camera)
		.map(MailSettingHandler(camera))
		.onErrorResumeNext { if (it is CameraScriptFinder.CouldNotFindCameraScript) base.getSmtpSettings(camera) else Observable.error(it) }

	/**
	 * An InvalidResult retries the script at index 1, and take(1) keeps only the first response,
	 * whichever attempt produced it.
	 */
	override fun getMotionDetection(camera: DiscoveredCamera): Observable<CameraScriptPlayer.MotionDetection>
		= cameraScriptFinder
		.runScript("getMotionDetection", camera)
		.onErrorResumeNext { if (it is CameraScriptPlayer.ScriptPlayerException.InvalidResult) cameraScriptFinder.runScript("getMotionDetection", camera, index = 1) else Observable.error(it) }
		.take(1)
		.map(MotionDetectionHandler(camera))
		.onErrorResumeNext { if (it is CameraScriptFinder.CouldNotFindCameraScript) base.getMotionDetection(camera) else Observable.error(it) }


	/**
	 * LoginCheck throws on a rejected login, which ends the stream before any update. takeLast(1)
	 * means the stored username and password are written once, after the last response.
	 */
	fun checkAdminUser(camera: DiscoveredCamera, params: CameraParams): Observable<DiscoveredCamera> {
		return cameraScriptFinder
				.runScript("checkAdminUserScript", camera, params)
				.map(LoginCheck)
				.takeLast(1)
				.flatMap {
					updateCamera(
							camera.copy(
									username = params.owlrUser,
									password = params.owlrPass))
				}
	}

	/**
	 * Parses Foscam script responses.
	 */
	companion object ResponseParser : CameraProber {

		/**
		 * Throws unless the login result is 0 and the privilege is 2.
		 */
		fun verifyLogin(result: String) {
			// A missing tag gives null, which falls to the else branch and throws
			// InvalidLoginDetails("null").
			val loginResult = "<logInResult>([\\-0-9]*)</logInResult>".toRegex().find(result)?.groups?.get(1)?.value?.toInt()
			when (loginResult) {
				0 -> {
					val privilege = ("<privilege>([\\-0-9]*)</privilege>".toRegex()
							.find(result)
							?: throw CameraScriptPlayer.ScriptPlayerException.InvalidLoginPermissions("No Match"))
							.groups[1]
							?.value
							?: throw CameraScriptPlayer.ScriptPlayerException.InvalidLoginPermissions("No MatchGroup")
					// Only privilege 2 passes; for example, "<privilege>1</privilege>" throws
					// InvalidLoginPermissions("1").
					when (privilege.toInt()) {
						2 -> { /* All is good */ }
						else -> throw CameraScriptPlayer.ScriptPlayerException.InvalidLoginPermissions(privilege)
					}
				}
				else -> throw CameraScriptPlayer.ScriptPlayerException.InvalidLoginDetails(loginResult.toString())
			}
		}
	}
}
