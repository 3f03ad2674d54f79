package com.welvarel.io.managers

import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.NotificationChannel
import com.welvarel.io.models.UserPurchases
import rx.Completable
import rx.Observable

/**
 * The app's backend: the user account, the cameras registered as devices, their notification
 * channels, purchases and the port check.
 */
interface OwlrServiceManager {

    data class UserAuthResult(val success: Boolean, val userId: Long)

    /**
     * portCheckDone: the backend answered; networkSuccess: every port was reachable; otherwise
     * errorThrowable tells why. portCheckFailed: the check itself could not be run.
     */
    data class PortCheckResult(val portCheckDone: Boolean = false,
                               val networkSuccess: Boolean = false,
                               val errorThrowable: Throwable? = null,
                               val portCheckFailed: Boolean = false)

    /**
     * The message is fixed; the cause is not carried.
     */
    class PortCheckFailedException : Exception("Camera ports are not reachable from outside")

    fun discoverCamera(cameraId: String, location: String, cameraName: String, cameraModel: String, cameraManuf: String): Observable<DiscoveredCamera>

    fun updateNotificationChannel(cameraId: Long, email: String, mute: Boolean): Observable<NotificationChannel>

    fun createNotificationChannel(cameraId: Long, token: String, mute: Boolean): Observable<NotificationChannel>

    fun uploadPurchaseToken(price: String, currency: String, token: String, productId: String, orderId: String): Completable

    fun findNotificationChannel(cameraId: Long, muteDuration: Int): Observable<NotificationChannel>

    fun autoAuthUser(): Observable<UserAuthResult>

    /**
     * Version and host may be null.
     */
    fun checkCameraPorts(cameraVersion: String?, cameraHost: String?, cameraPorts: IntArray): Observable<PortCheckResult>

    fun getUserPurchases(): Observable<UserPurchases>
}
