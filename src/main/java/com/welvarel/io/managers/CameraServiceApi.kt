/*
 * Declares the camera store's reads and writes as RxJava types. Reads and the mirror, flip and IP
 * updates return Observable; writes that report only success or failure return Completable. The
 * two nested data classes pair a camera with its stream URL and feature string, as the player
 * controls consume them.
 */
package com.welvarel.io.managers

import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.NotificationChannel
import rx.Completable
import rx.Observable

/**
 * Local store of the user's cameras and their notification channels. With isDistinct false a
 * query emits once; with true it emits again whenever its table changes.
 */
interface CameraServiceApi {

    /**
     * features is a single string; callers test for a feature by substring, as the player does
     * with "PTZ".
     */
    data class CameraFeatures(val streamUrl: String, val features: String)

    data class CameraAndFeaturesResult(val discoveredCamera: DiscoveredCamera, val camerasFeatures: CameraFeatures)

    fun getFirstDiscoveredCamera(isDistinct: Boolean): Observable<DiscoveredCamera>

    fun getCameraAndFeatures(id: Long, isDistinct: Boolean): Observable<CameraAndFeaturesResult>

    fun getDiscoveredCameraWithFeatures(discoveredCameraId: String, isDistinct: Boolean): Observable<CameraAndFeaturesResult>

    fun updateSnapshotUri(discoveredCameraId: String): Completable

    fun removeDiscoveredCamera(discoveredId: String): Completable

    fun updateMirrorFlip(cameraId: String, isMirrored: Boolean, isFlipped: Boolean): Observable<Int>

    fun updateIpAddress(cameraId: String, newIPAddress: String): Observable<Int>

    fun getDiscoveredCameras(isDistinct: Boolean): Observable<List<DiscoveredCamera>>

    fun saveUserOrder(cameras: List<DiscoveredCamera>): Completable

    /**
     * isDistinct defaults to false here, so Kotlin callers get a single emission unless they ask
     * for more. Java callers must always pass it.
     */
    fun getDiscoveredCamera(discoveredCameraId: String, isDistinct: Boolean = false): Observable<DiscoveredCamera>

    fun findDiscoveredCameraByOwlrId(id: Long, isDistinct: Boolean = false): Observable<DiscoveredCamera>

    fun saveUpnpSettings(cameraId: String, upnpEnabled: Boolean, upnpHttpPort: String?, upnpRtspPort: String?,
                             upnpHttpsPort: String?): Completable

    /**
     * deviceFeatures may be left null; cameraId here is the numeric id, not the string id used by
     * the camera methods.
     */
    fun findNotificationChannels(cameraId: Long, deviceFeatures: String? = null, isDistinct: Boolean = false): Observable<List<NotificationChannel>>

    fun update(notificationChannel: NotificationChannel): Observable<NotificationChannel>

    fun insertOrReplaceCamera(newCamera: DiscoveredCamera): Observable<DiscoveredCamera>

    fun updateDiscoveredCamera(newCamera: DiscoveredCamera): Observable<DiscoveredCamera>

    fun insertOrReplaceNotificationChannel(newNotificationChannel: NotificationChannel): Observable<NotificationChannel>

    fun findDiscoveredCamera(bssid: String, gatewayMac: String?): Observable<DiscoveredCamera>
}
