/*
 * Walks one discovered camera through its setup stages, one stage per pass, persisting progress in
 * the camera record between passes. configure reads the stored camera, runs the step chosen by its
 * state, advances the state and calls itself again, stopping once the state is COMPLETE. Motion
 * alerts, script configuration and port checks have their own steps, and every other state sends
 * analytics. A failing stage puts the camera into that stage's error state instead of failing the
 * caller.
 */
package com.welvarel.app.services

import com.welvarel.analytics.AnalyticsTracker
import com.welvarel.app.preferences.UserPreferences
import com.welvarel.data.CameraSettings
import com.welvarel.data.DiscoveredCamera
import com.welvarel.data.MotionAlertsSettings
import com.welvarel.data.NotificationChannel
import com.welvarel.data.State
import com.welvarel.data.Type
import com.welvarel.data.deviceSmtpObject
import com.welvarel.data.getMotionSensitivityFromSeekbar
import com.welvarel.io.cameras.CameraScriptPlayer
import com.welvarel.io.cameras.ConfigureCameraQueue
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.io.managers.CameraSettingsRepository
import com.welvarel.io.managers.OwlrServiceManager
import com.welvarel.io.models.DeviceSmtp
import rx.Completable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

internal class CameraConfigurator(
    private val cameraDataManager : CameraServiceApi,
    private val analyticsManager: AnalyticsTracker,
    private val cameraSettingsDataManager: CameraSettingsRepository,
    private val cameraScriptPlayer: CameraScriptPlayer,
    private val owlrServiceManager: OwlrServiceManager,
    private val owlrPreferenceManager: UserPreferences) {

    /**
     * Each pass re-fetches the camera, so the recursion ends when the stored state reads COMPLETE
     * and the filter empties the stream. On failure the error is logged and swallowed: clearError
     * moves the record to its error state and the returned Completable still completes. A later
     * call starting from that error state reruns the same step.
     */
    fun configure(task: ConfigureCameraQueue.ConfigureCameraTask): Completable =
            fetchCamera(task.discoveredCameraId)
                    .filter { it.state != State.COMPLETE }
                    .flatMapCompletable { camera ->
                        runStateConfiguration(camera)
                                //Move on to the next stage
                                .andThen(advanceState(task.discoveredCameraId))
                                .andThen(configure(task))
                                .doOnError { timber.log.Timber.e(it, "Failed configuration for state ${camera.state}") }
                                //Put the camera into the error state of its current stage
                                .onErrorResumeNext { clearError(task.discoveredCameraId) }
                    }
                    .toCompletable()

    private fun fetchCamera(cameraId: String): Observable<DiscoveredCamera> =
        cameraDataManager.getDiscoveredCamera(cameraId)

    /**
     * Reads the stored record again rather than reusing the caller's copy, then writes a copy
     * whose only change is state.next().
     */
    private fun advanceState(cameraId: String): Completable =
            fetchCamera(cameraId)
                    .flatMap { cameraDataManager.updateDiscoveredCamera(it.copy(state = it.state.next())) }
                    .toCompletable()

    /**
     * States with no error counterpart are filtered out, so for them the record stays as it is and
     * the call simply completes.
     */
    private fun clearError(cameraId: String): Completable =
            fetchCamera(cameraId)
                    .filter {  it.state.error() != null }
                    .flatMap { cameraDataManager.updateDiscoveredCamera(it.copy(state = it.state.error() as State)) }
                    .toCompletable()

    private fun runStateConfiguration(camera: DiscoveredCamera): Completable
    {
        timber.log.Timber.i("Executing configuration for state ${camera.state}")

        // Each normal state and its error state map to the same step, so resuming from an error
        // retries the stage that failed.
        val result = when(camera.state){
            State.MOTION_ALERTS, State.ERROR_MOTION_ALERTS -> configureMotionAlerts(camera)
            State.CONFIGURING, State.ERROR_CONFIGURATION -> configureScript(camera)
            State.PORT_CHECKING, State.ERROR_PORT_CHECK -> checkPorts(camera)
            else -> recordCameraDetails(camera)
        }

        return result.doOnCompleted {  timber.log.Timber.i("Completed configuration for state ${camera.state}") }

    }

    /**
     * toList().toSingle() gathers every emitted camera into one list for the camera-list event.
     * The completion event passes false for failure with null reason and message; recordFailure
     * sends the same event with true and the error details.
     */
    private fun recordCameraDetails(camera: DiscoveredCamera): Completable =
        cameraDataManager.getFirstDiscoveredCamera(false)
            .toList().toSingle()
            .doOnSuccess{ cameras -> analyticsManager.trackCameraList(cameras) }
            .doOnSuccess{ analyticsManager.trackSetupCameraCompleted(camera.cameraManufacturer,
                    camera.cameraModel,
                    camera.cameraVersion,
                    (camera.portRtsp!=null),
                    camera.isUPnPEnabled,
                    camera.location,
                    camera.name,
                    camera.type == Type.MANUAL, false, null, null) }
            .toCompletable()

    /**
     * If loading the settings fails, or push is off or unset, the stream is empty and the stage
     * completes without setting up alerts, so this stage cannot fail at the settings lookup.
     */
    private fun configureMotionAlerts(camera: DiscoveredCamera): Completable =
            cameraSettingsDataManager.getCameraSettings(camera.cameraId).toObservable()
                    .onErrorResumeNext { Observable.empty<CameraSettings>() }
                    .flatMap {
                        val motionAlertsSetting = it.motionAlertsSetting
                        if (motionAlertsSetting != null && motionAlertsSetting.isPushEnabled)
                            Observable.just(motionAlertsSetting)
                        else
                            Observable.empty<MotionAlertsSettings>()
                    }
                    .flatMapCompletable { motionAlertsSettings ->
                        setUpMotionAlerts(camera, motionAlertsSettings)
                    }.toCompletable()

    /**
     * Only automatic cameras with UPnP run the script. The snapshot URL is discarded, and any
     * error is recorded to analytics and then passed on so configure sets the error state.
     */
    private fun configureScript(camera: DiscoveredCamera): Completable =
            if (camera.type == Type.AUTOMATIC && camera.isUPnPEnabled)
                cameraScriptPlayer.getSnapshotUrl(camera)
                        .doOnError{recordFailure(camera, "Configuration Failed", it)}
                        .toCompletable()
            else
                Completable.complete()

    /**
     * The port list is built even when the check is skipped.
     */
    private fun checkPorts(camera: DiscoveredCamera): Completable {
        val ports = camera.getExternalPortsToTest()

        return if (camera.type == Type.AUTOMATIC && camera.isUPnPEnabled)
            owlrServiceManager.checkCameraPorts(camera.cameraVersion,
                    camera.ipAddressExternal,
                    ports.toIntArray()
            )
                    .flatMapCompletable {
                        // A reply that reports no network success becomes an error carrying its
                        // own throwable, so it takes the same failure path as a transport error.
                        if (it.networkSuccess)
                            Completable.complete()
                        else
                            Completable.error(it.errorThrowable)
                    }
                    .doOnError { recordFailure(camera, "Port Check Failed", it) }
                    .toCompletable()
        else
            Completable.complete()
    }

    private fun recordFailure(camera: DiscoveredCamera, s: String, it: Throwable) {
        analyticsManager.trackSetupCameraCompleted(camera.cameraManufacturer,
                camera.cameraModel,
                camera.cameraVersion,
                (camera.portRtsp!=null),
                camera.isUPnPEnabled,
                camera.location,
                camera.name,
                camera.type == Type.MANUAL,
                true,
                s,
                it.message
        )
    }

    /**
     * Registers the camera with the service, sending empty strings for a missing location or name.
     * It then writes SMTP settings, using a default DeviceSmtp when the device has none, and
     * applies motion detection at the chosen sensitivity, in that order.
     */
    private fun setUpMotionAlerts(camera: DiscoveredCamera, settings: MotionAlertsSettings): Completable =
        owlrServiceManager.discoverCamera(camera.cameraId, camera.location ?: "", camera.name ?: "", camera.cameraModel, camera.cameraManufacturer)
            .flatMap {
                    owlrDevice ->

                val motionDetection = CameraScriptPlayer.MotionDetection(true, owlrDevice.getMotionSensitivityFromSeekbar(settings.motionSensitivity))
                val smtp = owlrDevice.deviceSmtpObject ?: DeviceSmtp()
                cameraScriptPlayer
                        .updateSmtp(owlrDevice, smtp)
                        .flatMap{ cameraScriptPlayer.applyMotionDetection(owlrDevice, motionDetection) }
            }
            .flatMap { owlrDevice ->
                val owlrCameraId = owlrDevice.owlrCameraId
                // A device with no owlrCameraId gets no notification channel, and the stage still
                // completes.
                owlrCameraId?.let {
                    val pushToken = owlrPreferenceManager.currentPushToken ?: ""
                    // The last flag is true only when a non-blank push token is stored. A missing
                    // token becomes an empty string and yields false.
                    owlrServiceManager.createNotificationChannel(owlrCameraId, pushToken, !pushToken.isBlank()).observeOn(AndroidSchedulers.mainThread())
                } ?: Observable.empty<NotificationChannel>()
            }
            .doOnCompleted { timber.log.Timber.i("Motion Alerts Completed") }
            .toCompletable()
}
