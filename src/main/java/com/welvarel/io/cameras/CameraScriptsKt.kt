package com.welvarel.io.cameras

import timber.log.Timber
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rx.Observable

fun matchesScript(params: CameraParams, pattern: String?, text: String?): Boolean = matchesHost(params, pattern, text)

fun observeScriptResult(
        okHttp: OkHttpClient, script: String?, expectedPattern: String?, params: CameraParams)
        : Observable<String> =
        Observable.create(ScriptSource(okHttp, params, script))
                .map { (message, body) ->
                    if (matchesScript(params, expectedPattern, body) ||
                            matchesScript(params, expectedPattern, message)) {
                        body
                    } else {
                        throw CameraScriptPlayer.ScriptPlayerException.InvalidResult(expectedPattern ?: "")
                    }
                }

fun sleepThenReport(sec: Int?): Observable<String> = Observable.concat(
        Observable.just("Sleeping for $sec"),
        Observable.just("Slept for $sec").delaySubscription(sec?.toLong() ?: 0, TimeUnit.SECONDS)
)

private fun matchesHost(params: CameraParams, pattern: String?, text: String?): Boolean {
    if (pattern.isNullOrBlank()) return true
    if (text.isNullOrBlank()) return false
    val expression = params.expandPlaceholders(pattern!!)
    val matches = Regex(expression).find(text!!) != null
    Timber.d("Matches: %b, %s", matches, expression)
    return matches
}
