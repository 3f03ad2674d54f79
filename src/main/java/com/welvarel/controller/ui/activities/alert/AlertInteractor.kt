/*
 * Classifies and changes the motion-alert setup of the single camera named by cameraId, using
 * RxJava 1 observables. The interface offers reads (the stored camera and its alert state) and
 * writes (enable alerts, change sensitivity, snooze notifications). AlertInteractorImpl implements
 * these by chaining CameraServiceApi lookups with CameraScriptPlayer calls to the camera and
 * OwlrServiceManager server calls. AlertState is a sealed hierarchy that holds each classified
 * result, and every class state also carries the camera. Classification checks features and
 * external access first, then the billing subscription, and then merges the stored
 * motion-detection state with the SMTP and motion settings read from the camera.
 */
package com.welvarel.controller.ui.activities.alert

import com.welvarel.app.preferences.UserPreferences
import com.welvarel.controller.ui.activities.billing.SubscriptionBilling
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.MDState
import com.welvarel.data.NotificationChannel
import com.welvarel.data.deviceSmtpObject
import com.welvarel.data.getMotionSensitivityFromSeekbar
import com.welvarel.data.hasExternalConfigured
import com.welvarel.io.cameras.CameraScriptPlayer
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.io.managers.CameraServiceApi.CameraAndFeaturesResult
import com.welvarel.io.managers.OwlrServiceManager
import com.welvarel.io.models.DeviceSmtp
import rx.Completable
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

interface AlertInteractor {

    /**
     * The Camera data that we're dealing with
     */
    fun observeCamera(): Observable<DiscoveredCamera>

    /**
     * Attempt to enable the alerts for the current camera
     */
    fun enableAlerts(pushEnabled: Boolean,
                     emailEnabled: Boolean,
                     progress: Int,
                     emailAddress: String): Observable<AlertState>


    /**
     * Apply the motion sensitivity to the camera without arming it
     */
    fun updateMotionSensitivity(progress: Int): Observable<AlertState>

    /**
     * alerts can only be set if
     * 1. The camera can use external links
     * 2. The camera supports SMTP and Motion alerts
     * 3. SMTP is configured to owlr
     */
    fun observeAlertState(): Observable<AlertState>

    /**
     * Snooze the notification channels
     */
    fun snoozeNotifications(duration: Int = 0): Observable<NotificationChannel>


    /**
     * The object states are built with no camera, so getCamera returns null for NotSupported,
     * NoExternalAccess and NotSubscribed. Every class state carries its camera, and only Armed can
     * also carry arm settings.
     */
    sealed class AlertState(private val camera: DiscoveredCamera? = null,
                            private val armSettings: CameraScriptPlayer.MotionDetection? = null) {

        /**
         * True for every state except NotSupported and NoExternalAccess
         */
        fun isSupported(): Boolean {
            // NotSubscribed is an object and is matched with ==, while the class states need is
            // checks. NotSubscribed counts as supported because billing is checked only after the
            // camera has passed the feature and external access checks.
            return this == NotSubscribed ||
                    this is NotSetup ||
                    this is CustomSmtp ||
                    this is SmtpMismatch ||
                    this is Armed
        }

        fun getCamera(): DiscoveredCamera? {
            return camera
        }

        fun getArmSettings(): CameraScriptPlayer.MotionDetection? {
            return armSettings
        }

        object NotSupported : AlertState()

        object NoExternalAccess : AlertState()

        object NotSubscribed : AlertState()

        class NotSetup(camera: DiscoveredCamera) : AlertState(camera)

        class CustomSmtp(camera: DiscoveredCamera) : AlertState(camera)

        class SmtpMismatch(camera: DiscoveredCamera) : AlertState(camera)

        // Armed built from the stored MDState has null arm settings; only Armed read back from the
        // camera script or produced by enableAlerts carries them.
        class Armed(camera: DiscoveredCamera, armSettings: CameraScriptPlayer.MotionDetection? = null) : AlertState(camera, armSettings)
    }

    class AlertInteractorImpl(private val cameraId: String,
                              private val cameraDataManager: CameraServiceApi,
                              private val owlrService: OwlrServiceManager,
                              private val preferences: UserPreferences,
                              private val cameraScriptPlayer: CameraScriptPlayer,
                              private val billingController: SubscriptionBilling) : AlertInteractor {

        /**
         * Verify that the camera has the proper feature sets
         */
        private val cameraAndFeatureObservable: Observable<CameraAndFeaturesResult> by lazy {
            // replay(1).refCount() shares one lookup among concurrent subscribers and replays its
            // latest result. Once all of them unsubscribe, the lookup is disconnected, and the
            // next subscription starts a fresh one. Because of lazy, the chain is built on the
            // first call to observeAlertState.
            cameraDataManager.getDiscoveredCameraWithFeatures(cameraId, true)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .replay(1)
                    .refCount()
        }

        override fun observeCamera(): Observable<DiscoveredCamera> {
            return cameraDataManager.getDiscoveredCamera(cameraId)
        }

        override fun enableAlerts(pushEnabled: Boolean,
                                  emailEnabled: Boolean,
                                  progress: Int,
                                  emailAddress: String): Observable<AlertState> {
            // Each emission of the stored camera starts a full run of the chain below. A null
            // location or name is sent to the server as an empty string.
            val smtpObservable = cameraDataManager.getDiscoveredCamera(cameraId)
                    .flatMap { camera ->
                        owlrService.discoverCamera(camera.cameraId,
                                camera.location ?: "",
                                camera.name ?: "",
                                camera.cameraModel,
                                camera.cameraManufacturer)
                    }
                    .flatMap { discoveredCamera ->
                        // Update the motion detection settings
                        val sensitivity = discoveredCamera.getMotionSensitivityFromSeekbar(progress)
                        // Enabled is true here, so this call arms the camera;
                        // updateMotionSensitivity sends the same sensitivity with enabled false.
                        val motionDetection = CameraScriptPlayer.MotionDetection(true, sensitivity)

                        // If no SMTP object is stored, a default DeviceSmtp is written to the
                        // camera.
                        val smtpSettings = discoveredCamera.deviceSmtpObject ?: DeviceSmtp()
                        val updateSmtp = cameraScriptPlayer.updateSmtp(discoveredCamera, smtpSettings)
                        val updateMotionDetection = cameraScriptPlayer.applyMotionDetection(discoveredCamera, motionDetection)

                        // Update motion detection only if SMTP is successful
                        return@flatMap updateSmtp.flatMap {
                            updateMotionDetection
                        }.map {
                            // The settings that were sent are kept alongside the camera so that
                            // the final Armed state can report them.
                            Pair(discoveredCamera, motionDetection)
                        }
                    }.flatMap { discoveredCameraWithMD ->
                        val discoveredCamera = discoveredCameraWithMD.first
                        // pushAlertSettings emits the camera, but the map discards it and keeps
                        // the pair, so the motion settings reach the final map.
                        return@flatMap pushAlertSettings(discoveredCamera, pushEnabled, emailEnabled, emailAddress).map {
                            discoveredCameraWithMD
                        }
                    }
                    .map { discoveredCameraWithMD -> AlertState.Armed(discoveredCameraWithMD.first, discoveredCameraWithMD.second) as AlertState }
            return smtpObservable
        }

        override fun updateMotionSensitivity(progress: Int): Observable<AlertState> {
            // TODO: Should we check if the camera is armed?
            val smtpObservable = cameraDataManager.getDiscoveredCamera(cameraId)
                    .flatMap { discoveredCamera ->
                        // TODO: What if the camera is already armed?
                        val sensitivity = discoveredCamera.getMotionSensitivityFromSeekbar(progress)
                        // With enabled false, the sensitivity is applied without arming. The
                        // result is always reported as NotSetup, whatever the camera's state was
                        // before.
                        val motionDetection = CameraScriptPlayer.MotionDetection(false, sensitivity)
                        return@flatMap cameraScriptPlayer.applyMotionDetection(discoveredCamera, motionDetection)
                    }
                    .map { AlertState.NotSetup(it) as AlertState }
            return smtpObservable
        }

        override fun snoozeNotifications(duration: Int): Observable<NotificationChannel> {
            // The debounce emits a channel only after 500 ms pass without a newer one, and emits
            // the pending one when the source completes.
            return cameraDataManager.getDiscoveredCamera(cameraId)
                    .flatMap { discoveredCamera ->
                        val owlrId = discoveredCamera.owlrCameraId
                        // Without a server-side id nothing is emitted and the stream simply
                        // completes.
                        if (owlrId != null) {
                            return@flatMap owlrService.findNotificationChannel(owlrId, duration)
                        } else {
                            return@flatMap Observable.empty<NotificationChannel>()
                        }
                    }
                    .debounce(500, TimeUnit.MILLISECONDS)
        }

        override fun observeAlertState(): Observable<AlertState> {
            // first() takes one result from the shared lookup, so later feature updates do not
            // reclassify this subscription.
            return cameraAndFeatureObservable
                    .first()
                    .flatMap { cameraAndFeatureResult: CameraAndFeaturesResult ->
                        val camera = cameraAndFeatureResult.discoveredCamera
                        // The feature string is split on commas, and both exact tokens must
                        // appear. For example, "SMTP,MD,PTZ" passes, while "SMTP" alone gives
                        // NotSupported.
                        val supportsSMTP = cameraAndFeatureResult.camerasFeatures.features.split(',')
                                .containsAll(listOf("SMTP", "MD"))
                        val alertStateObservable: Observable<AlertState> = if (!camera.hasExternalConfigured() || !supportsSMTP) {
                            // A missing feature takes precedence: a camera lacking both the
                            // features and external access is reported as NotSupported.
                            if (!supportsSMTP) {
                                Observable.just(AlertState.NotSupported) as Observable<AlertState>
                            } else {
                                Observable.just(AlertState.NoExternalAccess)
                            }
                        } else {
                            // Get the motion detection state (changes as we update motion stats locally)
                            val motionDetectionState = cameraDataManager.getDiscoveredCamera(cameraId)
                                    .flatMap { cameraState ->
                                        Observable.create<AlertState>({ emitter ->
                                            timber.log.Timber.d("Camera motion detection state: " + cameraState.motionDetectionState.name)
                                            // MUTED counts as Armed. Any other MDState emits
                                            // nothing before completing, so it adds no state to
                                            // the merge.
                                            when (cameraState.motionDetectionState) {
                                                MDState.OFF -> emitter.onNext(AlertState.NotSetup(cameraState))
                                                MDState.ON -> emitter.onNext(AlertState.Armed(cameraState))
                                                MDState.MUTED -> emitter.onNext(AlertState.Armed(cameraState))
                                                else -> {}
                                            }
                                            emitter.onCompleted()
                                        }, Emitter.BackpressureMode.LATEST)
                                    }

                            // Get the SMTP configs
                            val smtpAndMDConfigurationScriptObservable = cameraDataManager.getDiscoveredCamera(cameraId)
                                    .flatMap({ camera ->
                                        cameraScriptPlayer.getSmtpSettings(camera)
                                    }, { camera, smtp -> Pair(camera, smtp) })
                                    .flatMap { (first, second) ->
                                        val camera = first
                                        // The password comes from the stored object when one
                                        // exists, otherwise from the script. So with a stored
                                        // object, a password difference alone never causes
                                        // SmtpMismatch. With no stored object and a host
                                        // recognized by isOwlrHost, the comparison fails against
                                        // null and gives SmtpMismatch.
                                        val scriptSMTP = second
                                        val savedSMTP = camera.deviceSmtpObject
                                        val password = savedSMTP?.password ?: scriptSMTP.password
                                        val smtp = scriptSMTP.copy(password = password)

                                        // A blank host is checked first, so an unconfigured camera
                                        // is NotSetup before its host is ever examined.
                                        if (smtp.host.isBlank()) {
                                            Observable.just(AlertState.NotSetup(camera) as AlertState)
                                        } else if (!smtp.isOwlrHost()) {
                                            // Custom SMTP server
                                            Observable.just(AlertState.CustomSmtp(camera) as AlertState)
                                        } else if (smtp != savedSMTP) {
                                            // The script settings don't match the saved settings
                                            Observable.just(AlertState.SmtpMismatch(camera) as AlertState)
                                        } else if ((smtp == savedSMTP)) {
                                            // Only when the camera's SMTP matches the stored
                                            // settings is motion detection read from the camera,
                                            // giving Armed with those settings if enabled and
                                            // NotSetup otherwise.
                                            return@flatMap cameraDataManager.getDiscoveredCamera(cameraId)
                                                    .flatMap({ discoveredCamera ->
                                                        cameraScriptPlayer.getMotionDetection(discoveredCamera)
                                                    }, { discoveredCamera, motionDetection -> Pair(discoveredCamera, motionDetection) })
                                                    .map { (discoveredCamera, motionDetection) ->
                                                        timber.log.Timber.i("MotionDetection Armed: " + motionDetection.enabled)
                                                        return@map if (motionDetection.enabled) {
                                                            AlertState.Armed(discoveredCamera, motionDetection)
                                                        } else {
                                                            AlertState.NotSetup(discoveredCamera)
                                                        }
                                                    }
                                        } else {
                                            Observable.just(AlertState.NotSetup(camera) as AlertState)
                                        }
                                    }

                            // Merge interleaves both sources, so a subscriber can receive several
                            // states, for example Armed from the stored MDState followed by
                            // NotSetup from the script check. The order depends on which source
                            // emits first.
                            val combinedStates = Observable.merge(motionDetectionState, smtpAndMDConfigurationScriptObservable)

                            // flatMap is used here, so each VALID emission from billing starts
                            // another subscription to the merged states, and each other emission
                            // yields one NotSubscribed.
                            billingController.subscribe { }
                                    .flatMap { state ->
                                        when (state) {
                                            SubscriptionBilling.SubscriptionState.VALID -> return@flatMap combinedStates
                                            else -> return@flatMap Observable.fromCallable<AlertState> { AlertState.NotSubscribed as AlertState }
                                        }
                                    }
                        }

                        return@flatMap alertStateObservable
                                .flatMap { state ->
                                    if (state !is AlertState.Armed && camera.motionDetectionState == MDState.ON && state.isSupported()) {
                                        cameraDataManager.updateDiscoveredCamera(camera.copy(motionDetectionState = MDState.OFF))
                                                .map { state }
                                    } else {
                                        Observable.just(state)
                                    }
                                }
                    }
        }

        private fun pushAlertSettings(camera: DiscoveredCamera,
                                      pushEnabled: Boolean,
                                      emailEnabled: Boolean,
                                      emailAddress: String): Observable<DiscoveredCamera> {
            // Without a server-side id no channels are registered, and the camera is emitted
            // unchanged.
            val owlrId = camera.owlrCameraId
            if (owlrId != null) {
                // Register the notifications
                val currentNotificationToken = preferences.currentPushToken ?: ""

                // Push is registered as enabled only if it was requested and a token exists. A
                // missing token is sent as an empty string with push disabled.
                val pushSettingChanges = owlrService.createNotificationChannel(owlrId, currentNotificationToken,
                        pushEnabled && !currentNotificationToken.isBlank())
                        .toCompletable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext {
                            Completable.complete()
                        }

                val emailSettingsChanges = owlrService.updateNotificationChannel(owlrId, emailAddress, emailEnabled)
                        .toCompletable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext {
                            Completable.complete()
                        }

                // The email channel is updated only after the push call completes, and the camera
                // is emitted only after both finish.
                return pushSettingChanges.andThen(emailSettingsChanges).andThen(Observable.just(camera))
            } else {
                return Observable.just(camera)
            }
        }
    }
}
