/*
 * Checks camera script responses against expected regex patterns and builds streams for script
 * steps. observeScriptResult sends one request through CameraHttpProducer and passes the body on
 * when the placeholder-expanded pattern matches the body or the message; otherwise it fails with
 * InvalidResult.
 */
@file:JvmName("CameraScriptsKt")
package com.welvarel.io.cameras

import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.params
import timber.log.Timber
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rx.Observable

fun matchesScript(params: CameraParams, pattern: String?, text: String?): Boolean = matchesHost(params, pattern, text)

fun observeScriptResult(
        okHttp: OkHttpClient, script: String?, expectedPattern: String?, params: CameraParams)
        : Observable<String> =
        Observable.create(CameraHttpProducer(okHttp, params, script))
                .map { val message = it.message; val body = it.body
                    // Either text may match, and the body is emitted in both cases.
                    if (matchesScript(params, expectedPattern, body) ||
                            matchesScript(params, expectedPattern, message)) {
                        body
                    } else {
                        throw CameraScriptPlayer.ScriptPlayerException.InvalidResult(expectedPattern ?: "")
                    }
                }

/**
 * The first message is emitted at once and the second after sec seconds; a null sec means no
 * delay.
 */
fun sleepThenReport(sec: Int?): Observable<String> = Observable.concat(
        Observable.just("Sleeping for $sec"),
        Observable.just("Slept for $sec").delaySubscription(sec?.toLong() ?: 0, TimeUnit.SECONDS)
)

private fun matchesHost(params: CameraParams, pattern: String?, text: String?): Boolean {
    // A null or blank pattern accepts anything, even null text.
    if (pattern.isNullOrBlank()) return true
    if (text.isNullOrBlank()) return false
    val expression = params.expandPlaceholders(pattern!!)
    // find searches anywhere in the text, so pattern "OK" matches "status OK".
    val matches = Regex(expression).find(text!!) != null
    Timber.d("Matches: %b, %s", matches, expression)
    return matches
}

/** Lets the Kotlin players call the interface's doRequest as cameraScriptFinder.runScript(...). */
interface ScriptRequests : CameraScriptPlayer {
    /**
     * By default params come from the camera and index is 0.
     */
    fun CameraScriptFinder.runScript(action: String, camera: DiscoveredCamera, params: CameraParams = camera.params(), index: Int = 0): Observable<String> =
            doRequest(this, action, camera, params, index)
}
