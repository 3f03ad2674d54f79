/*
 * Plays one WorldCamera's streamUri full screen in an IjkVideoView, surrounded by a toolbar, an
 * overlay controller and a controller fragment. The camera is read from the launching intent while
 * the DI component is built, and the injected fields depend on that component. Playback loads in
 * onStart and reloads on later network state changes. onStop stops playback unless the activity is
 * only changing configuration. Player errors and completion lead to a retry snackbar, and the
 * start of rendering hides the progress view and that snackbar.
 */
package com.welvarel.ui.activities.player

import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Space
import butterknife.bindView
import com.welvarel.PermissionsRequestResult
import com.welvarel.R
import com.welvarel.app.AppRating
import com.welvarel.data.WorldCamera
import com.welvarel.di.AppComponent2 as AppComponent
import com.welvarel.di.AppExposedComponent
import com.welvarel.discovery.NetworkMonitor
import com.welvarel.AppHelpersKt.getUiWorker
import com.welvarel.AppHelpersKt.getViewUtils
import com.welvarel.ui.activities.ActivityNavigator
import com.welvarel.ui.activities.InjectableActivity
import com.welvarel.ui.activities.ToolbarController
import com.welvarel.ui.views.ProgressView
import com.welvarel.video.VideoViewProvider
import com.welvarel.video.view.IjkVideoView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import tv.danmaku.ijk.media.player.IMediaPlayer

class VideoPlayerActivity : InjectableActivity<AppExposedComponent>(), VideoViewProvider, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener {
    private val analytics = getViewUtils().analytics

    @Inject lateinit var toolbarController: ToolbarController
    @Inject lateinit var videoPlayerOverlayController: VideoPlayerOverlayController
    @Inject lateinit var navigationController: ActivityNavigator
    @Inject lateinit var appRatingManager: AppRating
    @Inject lateinit var worldCamera: WorldCamera
    @Inject lateinit var networkStateManger: NetworkMonitor

    /**
     * Kept so that onStop can cancel it; it is replaced on every onStart.
     */
    private var networkSubscription: Subscription? = null
    /**
     * The most recently shown playback error, dismissed once rendering starts.
     */
    private var errorSnackbar: Snackbar? = null

    private val playerVideoView: IjkVideoView by bindView(R.id.player_video_view)
    override fun getVideoView() = playerVideoView
    private val coordLayout: View by bindView(R.id.player_controller_coord)
    private val space: Space by bindView(R.id.player_top_space)
    private val progressView: ProgressView by bindView(R.id.player_progress_view)

    /**
     * A PublishSubject delivers only to observers subscribed at the time of onNext, so earlier
     * results are not replayed. The subject is handed to the player component factory.
     */
    private val permissionsSubject = rx.subjects.PublishSubject.create<PermissionsRequestResult>()

    override val layoutResId = R.layout.public_player_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added only on first creation, because after recreation the fragment manager restores the
        // existing fragment, and adding again would create a second controller.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.player_controller_frame,
                    ControllerFragment.COMPANION.newInstance())
                .commit()
        }

        toolbarController.setToolbar(findViewById<Toolbar>(R.id.toolbar))
        toolbarController.showBackNavigation()
        // Extension declared at the bottom of the class, which sets the title to the camera's
        // name.
        toolbarController.applyToolbarTitle()

        videoPlayerOverlayController.bind(getContentView())

        videoView.setOnErrorListener(this)
        videoView.setOnCompletionListener(this)
        videoView.setOnInfoListener(this)

        val resources= resources
        // Applies the current orientation once; later changes arrive through
        // onConfigurationChanged.
        updateLayoutForOrientation(resources.configuration.orientation)
    }

    /**
     * skip(1) drops the first emitted state, so only later changes call loadVideo.
     */
    override fun onStart() {
        super.onStart()
        // onStop leaves playback running during a configuration change, so a view that is still
        // playing is not reloaded, and the release and launch-count calls happen only on a fresh
        // load.
        if (!videoView.isPlaying) {
            loadVideo()
            analytics.release()
            appRatingManager.incrementLaunchCount()
        }

        // Whenever the network state changes, then we start reconnecting the player
        networkSubscription = networkStateManger.observeNetworkState()
            .skip(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loadVideo() }
    }

    override fun onStop() {
        // Unsubscribed first so a network change cannot restart playback after stopping.
        networkSubscription?.unsubscribe()

        // Playback, progress and analytics tracking survive rotation and are reset only on a real
        // stop.
        if (!isChangingConfigurations) {
            videoView.stopPlayback()
            progressView.hide()
            analytics.trackWorldCamera(worldCamera)
        }

        super.onStop()
    }

    /**
     * Called from onStart, on network changes and from the snackbar's retry action. Each call
     * resets gestures and aspect ratio and sets the URI again before starting.
     */
    fun loadVideo() {
        progressView.show()
        videoView.setGesturesEnabled(true)
        videoView.clearAspectRatio()
        videoView.setVideoURI(Uri.parse(worldCamera.streamUri), true)
        videoView.start()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded after super so subscribers of the subject see every result.
        permissionsSubject.onNext(PermissionsRequestResult(requestCode, permissions, grantResults))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        timber.log.Timber.i("Screen Configuration: %s", newConfig)

        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation(newConfig.orientation)
        videoPlayerOverlayController.handleConfiguration(newConfig)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        videoPlayerOverlayController.setAutoHide(hasFocus)
    }

    override fun createComponent(component: AppComponent): AppExposedComponent = createPlayerComponent(component) as AppExposedComponent

    protected fun createPlayerComponent(component: AppComponent): PlayerComponent {
        // A missing extra makes this cast throw, so the launching intent must carry a serializable
        // WorldCamera under this key.
        val camera = intent.getSerializableExtra("extra_video_camera") as WorldCamera

        return PlayerComponentFactory.createPlayerComponent(
            component, this, camera, permissionsSubject)
    }

    /**
     * The error snackbar is scheduled 200 ms later on the UI worker, and returning true reports
     * the error as handled.
     */
    override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        getUiWorker().schedule(::showPlaybackError, 200, TimeUnit.MILLISECONDS)
        return true
    }

    /**
     * Reaching the end of the stream is handled like a failure and shows the retry snackbar at
     * once.
     */
    override fun onCompletion(mp: IMediaPlayer?) {
        getUiWorker().schedule(::showPlaybackError)
    }

    override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            getUiWorker().schedule {
                errorSnackbar?.dismiss()
                progressView.hide()
            }
        }
        // Returning false leaves the info event unconsumed.
        return false
    }
    
    /**
     * Each call builds a new indefinite snackbar whose retry action calls loadVideo, and stores it
     * so that onInfo can dismiss it once rendering starts.
     */
    protected fun showPlaybackError() {
        val errorSnackbar =
            Snackbar.make(coordLayout,
                R.string.video_player_error_occurred_playing_snackbar,
                Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.video_player_error_occurred_playing_retry) {
                    loadVideo()
                }

        videoView.stopPlayback()
        progressView.hide()
        errorSnackbar.show()
        this.errorSnackbar = errorSnackbar
    }

    private fun updateLayoutForOrientation(orientation: Int) {
        // Any orientation except landscape shows the top spacer and clears the video background,
        // while landscape hides the spacer and paints the background black.
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            space.visibility = Space.VISIBLE
            videoView.setBackground(null)
        } else {
            space.visibility = Space.GONE
            videoView.setBackgroundColor(Color.BLACK)
        }
    }

    /**
     * Member extension, so it can be called only inside this activity, where worldCamera is
     * available.
     */
    fun ToolbarController.applyToolbarTitle() {
        setTitle(worldCamera.name)
    }
}
