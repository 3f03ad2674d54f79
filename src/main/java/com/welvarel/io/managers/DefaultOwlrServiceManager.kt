/*
 * Connects the app's local camera and preference stores to the remote OwlrApi, and puts an
 * automatic sign-in step in front of every remote call that needs a user. autoAuthUser reads the
 * stored user id and password. If they are missing it creates a user, otherwise it logs in, and
 * either way it writes the returned credentials or token back to preferences and emits the user
 * id. Camera registration, notification channels, muting, purchases and port checks each chain
 * onto that result with RxJava flatMaps, and several then write the server's answer into the local
 * camera store.
 */
package com.welvarel.io.managers

import dagger.Lazy
import com.welvarel.analytics.AnalyticsTracker
import com.welvarel.app.EnvironmentProvider
import com.welvarel.app.preferences.UserPreferences
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.NotificationChannel
import com.welvarel.io.api.OwlrApi
import com.welvarel.io.models.CreateEmailNotificationChannel
import com.welvarel.io.models.CreatePushNotificationChannel
import com.welvarel.io.models.CreateUserPurchase
import com.welvarel.io.models.CreateUserRequest
import com.welvarel.io.models.CreateUserResponse
import com.welvarel.io.models.DeviceRequest
import com.welvarel.io.models.LoginUserRequest
import com.welvarel.io.models.LoginUserResponse
import com.welvarel.io.models.NotificationMuteRequest
import com.welvarel.io.models.PortCheckRequest
import com.welvarel.io.models.PortCheckResponse
import com.welvarel.io.models.UpdatePushNotificationChannel
import com.welvarel.io.models.UserPurchases
import com.welvarel.io.models.toJson
import debug.log.Logger
import retrofit2.HttpException
import retrofit2.Retrofit
import rx.Completable
import rx.Observable

/**
 * Besides the API and the preference store, this holds a lazily provided Retrofit and an
 * environment provider. The environment2 key pair is sent whenever a new user is created.
 */
class DefaultOwlrServiceManager(
        val owlrService: OwlrApi,
        private val retrofit: Lazy<Retrofit>,
        private val environmentManager: EnvironmentProvider,
        val owlrPreferenceManager: UserPreferences,
        val cameraDataManager: CameraServiceApi,
        val analyticsManager: AnalyticsTracker)
    : OwlrServiceManager {

    /**
     * Holds the three stored sign-in values, read at subscription time. authToken is carried along
     * but plays no part in choosing between creating a user and logging in.
     */
    data class UserStatus(val authToken: String?, val userId: Long, val password: String) {
        /**
         * A user counts as existing only with a positive id and a non-blank password. For example,
         * id 0, or id 42 with password "  ", both make autoAuthUser create a fresh user.
         */
        fun hasCredentials(): Boolean {
            return (userId > 0 && password.isNotBlank())
        }
    }

    /**
     * Signs in and looks up the local record for cameraId. It then registers or updates the
     * matching server device, stores the returned device id and SMTP settings on the local record,
     * and emits that updated record.
     */
    override fun discoverCamera(cameraId: String, location: String, cameraName: String, cameraModel: String, cameraManuf: String): Observable<DiscoveredCamera> {
        // The result selector pairs each sign-in result with the camera found, because the next
        // step needs both the user id and the camera.
        return autoAuthUser().flatMap({
            cameraDataManager.getDiscoveredCamera(cameraId)
        }, { userAuth, camera -> userAuth to camera }).flatMap({ pair ->
            val userAuth = pair.first
            val discoveredCamera = pair.second
            val createDeviceRequest =
                    DeviceRequest(
                            areaName = location,
                            siteName = location,
                            friendlyName = cameraName,
                            model = cameraModel,
                            manufacturer = cameraManuf)
            val discoveredCameraId = discoveredCamera.owlrCameraId
            // A local record without owlrCameraId has not been registered yet, so a new device is
            // created. Otherwise the existing server device is updated with the same request body.
            if (discoveredCameraId == null)
                owlrService.createDevice(userAuth.userId, createDeviceRequest)
            else
                owlrService.updateDevice(userAuth.userId, discoveredCameraId, createDeviceRequest)
        }, { pair, deviceResponse -> pair.second to deviceResponse }).flatMap { pair ->
            val discoveredCamera = pair.first
            val deviceDetails = pair.second
            // The copy keeps every other field of the local camera and replaces only the server id
            // and the SMTP settings, which are serialised as JSON.
            val dc = discoveredCamera.copy(
                    owlrCameraId = deviceDetails.deviceId,
                    deviceSmtp = deviceDetails.smtp.toJson())
            cameraDataManager.updateDiscoveredCamera(dc)
        }
    }

    /**
     * Finds the camera's first local email channel before signing in, then creates or updates the
     * server channel with the given address. The mute argument is passed as the enabled flag.
     */
    override fun updateNotificationChannel(cameraId: Long, email: String, mute: Boolean): Observable<NotificationChannel> {
        return cameraDataManager.findNotificationChannels(cameraId, "email")
                .filter { it.isNotEmpty() }
                .map { it.first() }
                // null when the camera has no email channel yet
                .defaultIfEmpty(null)
                .flatMap({ autoAuthUser() }, { channel, userAuth -> userAuth to channel })
                .flatMap { pair ->
                    val userAuth = pair.first
                    val channel = pair.second
                    val createEmail = CreateEmailNotificationChannel(
                            enabled = mute,
                            recipient = email)
                  // A new channel is inserted and an existing one updated, each with the server's
                  // answer mapped onto cameraId.
                  if (channel == null) {
                      owlrService.createEmailNotificationChannel(userAuth.userId, cameraId, createEmail).map { it.toNotificationChannel(cameraId) }.flatMap { cameraDataManager.insertOrReplaceNotificationChannel(it) }
                  }  else {
                      owlrService.updateEmailNotificationChannel(userAuth.userId, cameraId, channel.id, createEmail).map { it.toNotificationChannel(cameraId) }.flatMap { cameraDataManager.update(it) }
                  }
                }.doOnError { error -> Logger.e(error, "Failed to set Notification Channel: ${error.message}") }
    }

    /**
     * Follows the same flow as updateNotificationChannel but for the push channel, with the token
     * as recipient. Creation and update use different request types.
     */
    override fun createNotificationChannel(cameraId: Long, token: String, mute: Boolean): Observable<NotificationChannel> {
        return cameraDataManager.findNotificationChannels(cameraId, "push")
                .filter { it.isNotEmpty() }
                .map { it.first() }
                // null when the camera has no push channel yet
                .defaultIfEmpty(null)
                .flatMap({ autoAuthUser() }, { channel, userAuth -> userAuth to channel })
                .flatMap { pair ->
                    val userAuth = pair.first
                    val channel = pair.second
                    if (channel == null) {
                        val push = CreatePushNotificationChannel(
                                enabled = mute,
                                recipient = token
                        )
                        owlrService.createPushNotificationChannel(userAuth.userId, cameraId, push).map { it.toNotificationChannel(cameraId) }.flatMap { cameraDataManager.insertOrReplaceNotificationChannel(it) }
                    } else {
                        val push = UpdatePushNotificationChannel(
                                enabled = mute,
                                recipient = token
                        )
                        owlrService.updatePushNotificationChannel(userAuth.userId, cameraId, channel.id, push).map { it.toNotificationChannel(cameraId) }.flatMap { cameraDataManager.update(it) }
                    }
                }.doOnError { error -> Logger.e(error, "Failed to set Notification Channel: ${error.message}") }
    }

    /**
     * Signs in and sends the purchase details under that user id. The Completable finishes when
     * the upload finishes and fails with any sign-in or upload error.
     */
    override fun uploadPurchaseToken(price: String, currency: String, token: String, productId: String, orderId: String): Completable {
        return autoAuthUser()
                .flatMapCompletable { userInfo ->
                    val createUserPurchase = CreateUserPurchase(
                            price = price,
                            currency = currency,
                            token = token,
                            productId = productId,
                            orderId = orderId
                    )
                    owlrService.createUserPurchase(userInfo.userId, createUserPurchase)
                }
                .toCompletable()
    }

    /**
     * Asks the server to mute the camera's notifications for muteDuration. Each returned channel
     * is turned into a NotificationChannel for cameraId and updated locally, so one item is
     * emitted per channel.
     */
    override fun findNotificationChannel(cameraId: Long, muteDuration: Int): Observable<NotificationChannel> {
        return autoAuthUser().flatMap { user -> owlrService.muteNotifications(user.userId, cameraId, NotificationMuteRequest(muteDuration)) }
                .flatMap { Observable.from(it.map { notificationChannorObservable -> notificationChannorObservable.toNotificationChannel(cameraId) }) }
                .flatMap { cameraDataManager.update(it) }
    }

    override fun autoAuthUser(): Observable<OwlrServiceManager.UserAuthResult> {

        // fromCallable delays reading preferences until subscription, so each subscriber sees
        // credentials written by an earlier createUser or loginUser.
        return Observable.fromCallable { UserStatus(owlrPreferenceManager.authToken, owlrPreferenceManager.userId, owlrPreferenceManager.password) }
                .flatMap {
                    // The login path reports the stored user id rather than a value from the login
                    // response. The create path uses the id the server has just issued.
                    if (!it.hasCredentials()) {
                        // no user yet so create a user
                        createUser().map { response ->
                            OwlrServiceManager.UserAuthResult(true, userId = response.userId)
                        }
                    } else {
                        // already created user, so attempt to login user
                        loginUser(userStatus = it).map { response ->
                            OwlrServiceManager.UserAuthResult(true, userId = it.userId)
                        }
                    }
                }.doOnNext { userAuthResult ->
                    // log this user id as the identity of the analytics tracker
                    analyticsManager.trackDuration(userAuthResult.userId)
                }
    }

    /**
     * success is true only when every port check reports reachable, and it stays true for an empty
     * list. Errors are turned into results instead of being passed on.
     */
    override fun checkCameraPorts(cameraVersion: String?, cameraHost: String?, cameraPorts: IntArray): Observable<OwlrServiceManager.PortCheckResult>  =
            checkPorts(cameraVersion, cameraHost, cameraPorts).map {
                val success = it.portChecks.fold(true) {
                    total, next -> total && next.reachable
                }

                var message = ""
                it.portChecks.forEach { it ->
                    if (!it.reachable) message += it.reason
                }
                OwlrServiceManager.PortCheckResult(true, success, errorThrowable = OwlrServiceManager.PortCheckFailedException())
            }.onErrorReturn {
                // An HTTP error from the server gives a result with the second flag false. Any
                // other error, such as a failed sign-in, sets portCheckFailed.
                if (it is HttpException) {
                    OwlrServiceManager.PortCheckResult(true, false, errorThrowable = it)
                } else {
                    OwlrServiceManager.PortCheckResult(errorThrowable = it, portCheckFailed = true)
                }
            }

    override fun getUserPurchases(): Observable<UserPurchases> =
            autoAuthUser()
                    .flatMap { user -> owlrService.getUserPurchases(user.userId) }
                    .onErrorResumeNext {
                        // A 404 is treated as the server lacking this endpoint and yields an empty
                        // purchase list. Every other error still reaches the subscriber.
                        if (it is HttpException && it.code() == 404) {
                            Logger.d("API Not Implemented on this server yet.")
                            Observable.just(UserPurchases(listOf()))
                        } else {
                            Observable.error(it)
                        }
                    }

    /**
     * Registers a new user with the environment's public key and key id, then stores the returned
     * token, password and user id. Those stored values let later autoAuthUser calls take the login
     * path.
     */
    fun createUser(): Observable<CreateUserResponse> {
        return owlrService.createUser(CreateUserRequest(publicKey = environmentManager.environment2.publicKey, keyId = environmentManager.environment2.keyId)).doOnNext { response ->
            with(response) {
                owlrPreferenceManager.authToken = authToken
                owlrPreferenceManager.password = password
                owlrPreferenceManager.userId = userId
            }
        }
    }

    /**
     * Logs in with the stored id and password and saves only the new auth token. The id and
     * password in preferences stay as they were.
     */
    fun loginUser(userStatus: UserStatus): Observable<LoginUserResponse> =
            owlrService.loginUser(LoginUserRequest(userId = userStatus.userId, password = userStatus.password)).doOnNext {
                owlrPreferenceManager.authToken = it.authToken
            }

    /**
     * Signs in first, then sends the camera version, host and ports to the server's port check
     * under that user id.
     */
    fun checkPorts(cameraVersion: String?, cameraHost: String?, cameraPorts: IntArray): Observable<PortCheckResponse> =
            autoAuthUser().flatMap { user -> owlrService.checkPort(user.userId, PortCheckRequest(cameraVersion, cameraHost, cameraPorts)) }
}
