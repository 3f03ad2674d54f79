/*
 * Edits a camera's video URL while showing a live MJPEG preview of it. Each edit of the field
 * restarts the preview through startVideo, and frames delivered to the main-thread handler set
 * goodFrameReceived and are drawn. On save, onSubmit passes the URL on at once if the preview
 * already shows it with a good frame. Otherwise it waits on an I/O thread behind a progress
 * dialog, and on timeout offers to continue anyway. The wait only polls the flag, so it relies on
 * the preview already streaming that URL.
 */
package com.welvarel.ui.activities.camerasettings

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.design.widget.TextInputLayout
import android.support.v7.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import butterknife.findView
import com.welvarel.AppUtils
import com.welvarel.R
import com.welvarel.ui.RxDialogExt
import com.welvarel.video.ErrorCallback
import com.welvarel.video.mjpeg.MjpegVideoSource
import rx.Emitter
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class VideoUrlController(private val activity: Activity) : CameraSettingsTextActivity(), ErrorCallback {

    private val videoImageView: ImageView by findView(R.id.camera_settings_preview_image_view)
    private var videoSource: MjpegVideoSource? = null
    @Transient
    private var subscription: Subscription? = null
    /**
     * Set by the handler on the first frame that has a payload and reset by each startVideo;
     * onSubmit and waitForGoodFrame read it.
     */
    private var goodFrameReceived: Boolean = false


    override fun onViewAttached() {
        bindEditText(getView(), R.id.camera_settings_url)
        bindSaveButton(getView(), R.id.camera_settings_save_url)
        locationField?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Fires on every edit, and startVideo ignores text equal to the current source's
                // URL.
                startVideo(locationField?.text.toString())
            }
        })
    }

    override fun onViewDetached() {
        // Only the pending save wait is cancelled; the preview keeps running until stopVideo.
        subscription?.unsubscribe()
    }

    override fun getText(): String {
        val text: String = locationField?.text.toString()

        if (text.isBlank()) {
            (locationField?.parent?.parent as TextInputLayout).error = activity.getString(R.string.camera_settings_url_error)
            return ""
        }

        return text
    }

    override fun onSubmit() {
        val url = text
        Timber.e("Save video: $url, $goodFrameReceived")
        // Nothing to wait for when the preview already shows this URL and has produced a frame.
        if (videoSource?.getUrl() == url && goodFrameReceived) {
            notifyListener(null, null, text)
            return
        }

        // Drops any earlier wait so that only one save is pending.
        subscription?.unsubscribe()
        val observable = waitForGoodFrame(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        subscription = RxDialogExt.showDialogOnSubscribe(observable, getView(), R.string.camera_settings_updating)
                .subscribe(object : Observer<String> {
                    override fun onCompleted() {
                        // Reads the field again through getText instead of using url.
                        notifyListener(null, null, text)
                    }

                    override fun onError(e: Throwable) {
                        Timber.d(e, "waitForGoodFrameObservable ")
                        // Reached when waitForGoodFrame times out without a frame.
                        showContinueDialog()
                    }

                    override fun onNext(s: String) {

                    }

                })
    }

    fun startVideo(url: String) {
        Timber.e("Start video1: " + url)
        if (videoSource?.getUrl() == url) {
            return
        }
        Timber.e("Start video2: " + url)
        goodFrameReceived = false
        // The old source is stopped and its picture cleared before the new source is set up.
        videoSource?.let {
            videoImageView.setImageBitmap(null)
            it.stop()
        }

        // The source is created only once the view has a size, and it receives that width and
        // height.
        AppUtils.whenMeasured(videoImageView, object : AppUtils.MeasureCallback {
            override fun onMeasured(view: View, width: Int, height: Int) {
                try {
                    createVideoSource(url, width, height)
                } catch (e: IllegalArgumentException) {
                    Timber.d(e, "IllegalArgumentException")
                    // When creating or starting the source throws IllegalArgumentException, no
                    // source remains and the preview is blank until the next edit tries again.
                    videoSource = null
                    videoImageView.setImageBitmap(null)
                }
            }
        })
    }

    fun stopVideo() {
        videoSource?.stop()
    }

    private fun showContinueDialog() {
        AlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(R.string.camera_settings_continue_anyway_title)
                .setMessage(R.string.camera_settings_continue_anyway_desc)
                .setPositiveButton(R.string.camera_settings_continue_anyway_ok, { dialog, which -> notifyListener(null, null, text) })
                .setNegativeButton(R.string.camera_settings_continue_anyway_cancel, null)
                .show()
    }

    private fun waitForGoodFrame(url: String): Observable<String> {
        return Observable.create<String>({ subscriber ->
            val timeout: Long = 5000
            val start = System.currentTimeMillis()
            while (System.currentTimeMillis() - start < timeout && !goodFrameReceived) {
                try {
                    Thread.sleep(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            }

            // Emitting the URL and then completing makes onSubmit notify the listener; the error
            // path opens the continue dialog instead.
            if (goodFrameReceived) {
                subscriber.onNext(url)
                subscriber.onCompleted()
            } else {
                subscriber.onError(IllegalArgumentException("No good frame received"))
            }
        }, Emitter.BackpressureMode.BUFFER)
    }

    private fun createVideoSource(url: String, width: Int, height: Int): MjpegVideoSource {
        val videoSource: MjpegVideoSource = MjpegVideoSource.create(activity, url)
        // Frames come back through this handler on the main looper, which is where
        // goodFrameReceived is set.
        videoSource.setHandler(StopStartCameraItemHandler())
        videoSource.setListener(this)
        videoSource.start(width, height)
        // Stored only after start returns, so if start throws, the earlier reference stays until
        // startVideo's catch clears it.
        this.videoSource = videoSource
        return videoSource
    }

    override fun onError(throwable: Throwable) {
    }

    private inner class StopStartCameraItemHandler : Handler(Looper.getMainLooper()) {
        init {
            Timber.i("StopStartCameraItemHandler")
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // frame message; obj is shown when it is a Bitmap
                1000 -> {
                    if (msg.obj == null)
                        return
                    // Any non-null payload counts as a good frame, even one that is not a Bitmap
                    // and so is not drawn.
                    goodFrameReceived = true
                    val obj = msg.obj
                    if (obj is Bitmap) {
                        videoImageView.setImageBitmap(obj)
                    }
                }
            }
        }
    }
}
