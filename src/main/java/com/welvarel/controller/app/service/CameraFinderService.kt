/*
 * Runs on an IntentService worker thread to refresh stored cameras' IP addresses when it receives
 * the refresh action with a network state. For a WiFi state it loads the stored cameras for that
 * network and runs a fresh discovery. It then pairs the two sets by camera id and writes the new
 * IP for each pair whose addresses differ. The pipeline is built from small stateless function
 * objects at the end of the file, and its outcome becomes a Result that is only logged.
 */
package com.welvarel.controller.app.service

import android.app.IntentService
import android.content.Intent
import com.welvarel.StringUtils
import com.welvarel.controller.getSubcomponent
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.NetworkState
import com.welvarel.AppHelpersKt.getViewUtils
import rx.Observable
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2
import util.log.Logger

class CameraFinderService() : IntentService(CameraFinderService::class.java.simpleName) {

    private val discoveredCameraDataManager by lazy { getViewUtils().eventManager }
    private val cameraDiscovery by lazy { getSubcomponent().cameraDiscovery() }

    override fun onHandleIntent(intent: Intent?) {
        // A missing extra or null intent yields null, which findCameras turns into a failed
        // Result. A Serializable of another type would throw on this cast.
        val networkState = intent?.getSerializableExtra("com.welvarel.controller.NETWORK_STATE") as NetworkState?
        when (intent?.action) {
            "com.welvarel.controller.REFRESH_CAMERAS" -> findCameras(networkState).subscribe(ResultLogger, ErrorLogger)
            else -> Logger.debug("Finder: Not asked to do anything, aborting.")
        }
    }

    /**
     * Cases that cannot proceed return a failed Result instead of an error, so the error handler
     * only sees pipeline failures.
     */
    fun findCameras(state: NetworkState?): Observable<Result> {
        if (state == null) return Observable.just(Result(false, "No NetworkState passed through, aborting."))

        return when (state) {
            is NetworkState.Connected.Wifi -> {
                // This Observable is subscribed by count() and again inside discoverAndMatch, so
                // the stored-camera lookup is requested twice.
                discoveredCameraDataManager.findDiscoveredCamera(state.bssid, state.gatewayMac)
                        .let { currentCameras ->
                            currentCameras
                                    .count()
                                    .flatMap { countCameras ->
                                        when {
                                            // With no stored cameras, discovery is skipped
                                            // entirely.
                                            countCameras < 1 -> Observable.just(Result(false, "No cameras to check on this network"))
                                            else -> {
                                                // defaultIfEmpty turns "nothing updated" into a
                                                // single 0. exists becomes true as soon as any
                                                // emitted value exceeds 1, for example emissions 1
                                                // then 2 give true, while only 0 or 1 give false.
                                                discoverAndMatch(currentCameras)
                                                        .compose { updateCameras(it) }
                                                        .defaultIfEmpty(0)
                                                        .exists(MoreThanOneCheck)
                                                        .map(ResultMapper)
                                            }
                                        }
                                    }
                        }
            }
            else -> Observable.just(Result(false, "NetworkState is not WiFi, aborting."))
        }

    }

    // Pairs freshly discovered cameras with the stored ones that share their camera id.
    fun discoverAndMatch(currentCameras: Observable<DiscoveredCamera>): Observable<CameraMatchResult> {
        // Both sides are keyed by camera id, and for duplicate ids toMap keeps the last camera
        // emitted.
        val currentCameraMap = currentCameras.toMap(CameraIdKey)
        // The discovered map's single emission is mapped to the stored map, and CameraMatchPairer
        // combines the two into a list of pairs.
        return cameraDiscovery.discover()
                .toMap(CameraIdMapper)
                .flatMap(ConstantObservableFunc(currentCameraMap), CameraMatchPairer)
                .flatMap(ListToObservable)
    }

    fun updateCameras(cameraMatchResults: Observable<CameraMatchResult>): Observable<Int> =
            cameraMatchResults
                    .filter(SameIpFilter)
                    .flatMap {
                        // Component order follows the constructor: discovered first, stored
                        // second.
                        val (discoveredCamera, currentCamera) = it
                        Logger.info("Finder: Updating: ${discoveredCamera.cameraId} to ${discoveredCamera.ipAddress}")
                        // The row is addressed by the stored camera's id while taking the freshly
                        // discovered address.
                        discoveredCameraDataManager.updateIpAddress(currentCamera.cameraId,
                                discoveredCamera.ipAddress)
                    }

    data class Result(val success: Boolean, val reason: String)
    data class CameraMatchResult(val discoveredCamera: DiscoveredCamera, val currentCamera: DiscoveredCamera)
}

/**
 * Keys discovered cameras by id; it is identical to CameraIdKey.
 */
private object CameraIdMapper : Func1<DiscoveredCamera, String> {
    override fun call(discoveredCamera: DiscoveredCamera) = discoveredCamera.cameraId
}

private object CameraIdKey : Func1<DiscoveredCamera, String> {
    override fun call(discoveredCamera: DiscoveredCamera) = discoveredCamera.cameraId
}

private class ConstantObservableFunc<T>(private val observable: Observable<T>) : Func1<Any, Observable<T>> {
    /**
     * Ignores its argument and always returns the Observable it was built with.
     */
    override fun call(obj: Any?): Observable<T> {
        return observable
    }
}

private object CameraMatchPairer : Func2<Map<String, DiscoveredCamera>, Map<String, DiscoveredCamera>, List<CameraFinderService.CameraMatchResult>> {
    override fun call(discoveredCameras: Map<String, DiscoveredCamera>, currentCameras: Map<String, DiscoveredCamera>)
            : List<CameraFinderService.CameraMatchResult> {
        // Only ids present in both maps form pairs. Newly seen cameras are dropped, and stored
        // cameras not seen this time are left untouched.
        val matchPairTuples = discoveredCameras
                .filter { currentCameras.containsKey(it.key) }
                .map {
                    val discoveredCamera = it.value
                    // containsKey was checked above and the map's values are non-null, so this
                    // lookup returns a camera.
                    val currentCamera = currentCameras[it.key] as DiscoveredCamera
                    CameraFinderService.CameraMatchResult(discoveredCamera, currentCamera)
                }
        return matchPairTuples
    }
}

private object ListToObservable : Func1<List<CameraFinderService.CameraMatchResult>, Observable<CameraFinderService.CameraMatchResult>> {
    override fun call(matches: List<CameraFinderService.CameraMatchResult>) = Observable.from(matches)
}

private object MoreThanOneCheck : Func1<Int, Boolean> {
    /**
     * A count of exactly 1 yields false.
     */
    override fun call(count: Int) = count > 1
}

private object ResultMapper : Func1<Boolean, CameraFinderService.Result> {
    /**
     * The message embeds the boolean, not a number of cameras.
     */
    override fun call(b: Boolean) = CameraFinderService.Result(b, "Updated: $b cameras")
}

private object ResultLogger : Action1<CameraFinderService.Result> {
    override fun call(b: CameraFinderService.Result) {
        Logger.debug("Finder Result ${b.success}: ${b.reason}")
    }
}

private object ErrorLogger : Action1<Throwable> {
    override fun call(t: Throwable) {
        Logger.error(t, "Finder: Failed")
    }
}

private object SameIpFilter : Func1<CameraFinderService.CameraMatchResult, Boolean> {
    override fun call(match: CameraFinderService.CameraMatchResult): Boolean {
        val (discoveredCamera, currentCamera) = match
        // Keeps only pairs that StringUtils.isNotEqualIgnoreCase reports as differing, so cameras
        // whose address did not change are never written.
        return StringUtils.isNotEqualIgnoreCase(discoveredCamera.ipAddress, currentCamera.ipAddress, true)
    }
}
