/*
 * Plays a test stream from the camera being set up, and lets the user continue once it works. When
 * the view attaches, startStream waits for cameraCompletion and then builds the stream address
 * through streamUri. It hands that address to the IjkVideoView on the main thread and starts
 * playback when the lookup completes. The prepared listener hides the spinner and placeholder,
 * while a lookup error or a player error both end in the same alert. The held subscription and the
 * player are released in onViewDetached, and the access button forwards to the CompletionCallback
 * passed in.
 */
package com.welvarel.controller.ui.fragments.camerasetup

import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import butterknife.findView
import com.welvarel.analytics.AnalyticsTracker
import com.welvarel.controller.amcrest.R
import com.welvarel.controller.ui.activities.setup.SetupSettings
import com.welvarel.data.Type
import com.welvarel.data.getHostAndStreamingPort
import com.welvarel.io.cameras.CameraParams
import com.welvarel.io.managers.CameraServiceApi
import com.welvarel.ui.activities.ToolbarController
import com.welvarel.ui.AlertDialogExt.showAlertDialog
import com.welvarel.ui.views.ProgressView
import com.welvarel.video.view.IjkVideoView
import timber.log.Timber
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import rx.schedulers.Schedulers

class CameraStreamFragment(
        cameraDataManager: CameraServiceApi,
        cameraIdCallbacks: SetupSettings,
        private val toolbarController: ToolbarController,
        private val analyticsManager: AnalyticsTracker,
        private val connectedDelegate: CompletionCallback) : BaseCameraSetupFragment(cameraDataManager, cameraIdCallbacks), CompletionCallback {

    internal val videoView: IjkVideoView by findView(R.id.setup_camera_video_view)

    internal val placeholderImageView: ImageView by findView(R.id.setup_camera_video_placeholder)

    private var subscription: Subscription? = null

    internal val progressView: ProgressView by findView(R.id.setup_camera_progress)

    internal val button: Button by findView(R.id.setup_camera_access_button)

    override fun onViewAttached() {
        toolbarController.setTitleRes(R.string.setup_camera_success_title)

        progressView.show()

        // The player may finish preparing after the fragment's view is gone or off its window, so
        // the spinner and placeholder are changed only while a window token exists.
        videoView.setOnPreparedListener {
            val currentView = view
            if (currentView != null && currentView.windowToken != null) {
                progressView.hide()
                placeholderImageView.visibility = View.GONE
            }
        }

        // Returning true tells the player the error was handled here, after the alert has been
        // shown.
        videoView.setOnErrorListener {
            _, _, _ ->
            showStreamError()

            true
        }

        startStream()

        button.setOnClickListener {
            onComplete()
        }
    }

    /**
     * Stops playback, whether running or still preparing, and cancels the URI lookup so a late
     * result cannot reach a detached view.
     */
    override fun onViewDetached() {
        subscription?.unsubscribe()

        videoView.stopPlayback()
    }

    private fun showStreamError() {
        showAlertDialog(view, R.string.setup_camera_success_error_title, R.string.setup_camera_success_error_message, null, null, null, null, android.R.string.ok, {}, null, null)
    }

    fun startStream() {
        // The lookup runs on the io scheduler and its results arrive on the main thread, where the
        // video view may be used; the subscription is kept so onViewDetached can cancel it.
        subscription = cameraCompletion
                .andThen(streamUri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 {
                    url ->
                    Timber.d("Camera Uri is: $url")
                    videoView.setVideoURI(Uri.parse(url), false)
                }, Action1 {
                    // On failure the spinner must be hidden here, because the prepared listener
                    // will never run without a URI.
                    error ->
                    StreamUriErrorLogger.call(error)
                    progressView.hide()
                    showStreamError()
                }, Action0 {
                    // Playback begins only on completion, after the URI from onNext has been set;
                    // an error skips this step.
                    videoView.start()
                })
    }

    /**
     * Each read builds a new Observable, and the analytics event is sent each time a camera status
     * passes through the map, not when the getter is read.
     */
    val streamUri: Observable<String>
        get() = getCameraStatus()
                .map {
                    val camera = it.discoveredCamera
                    val cameraSettings = it.camerasFeatures

                    // A missing camera version is reported as an empty string; the last two flags
                    // record whether an RTSP port is set and whether the camera's type is
                    // Type.MANUAL.
                    analyticsManager.trackCameraSetupStarted(
                            camera.cameraManufacturer,
                            camera.cameraModel,
                            camera.cameraVersion ?: "",
                            camera.portRtsp != null,
                            camera.type == Type.MANUAL)

                    // Host and port come from getHostAndStreamingPort for the configured URL, and
                    // the emitted string is that URL after expandPlaceholders has been given the
                    // camera's credentials, host and port.
                    val streamUri = cameraSettings.streamUrl
                    val (ipAddress, port) = camera.getHostAndStreamingPort(streamUri)

                    CameraParams.create(
                            camera.username,
                            camera.password,
                            ipAddress,
                            port
                    ).expandPlaceholders(streamUri)
                }

    private object StreamUriErrorLogger : Action1<Throwable> {
        override fun call(error: Throwable?) {
            Timber.e(error, "Can't find StreamingUri")
        }
    }

    override fun onComplete() {
        connectedDelegate.onComplete()
    }
}
