/*
 * Wraps an IjkMediaPlayer in a FrameLayout so an app can play a video URI on a swappable render
 * view and control it as a MediaController.MediaPlayerControl. setVideoURI stores the URI, and
 * openVideo builds and prepares a player only once both the URI and a surface holder from the
 * render view's callback are available. Two state fields drive the rest: currentState follows what
 * the player has reached, and targetState records what the caller asked for. The prepared and
 * surface callbacks compare the two and call start() when playback was requested before it was
 * possible. Audio is switched by selecting or deselecting one track through a delegated property
 * whose changes are published on an Rx subject.
 */
package com.welvarel.video.view

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.support.v7.app.AlertDialog
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.MediaController
import com.welvarel.R
import com.welvarel.OwlrConfigHolder.isDebug as isDebugBuild
import com.welvarel.PicturesKt.publicAlbumDir
import com.welvarel.video.StreamUrlsKt.isStreamUrl
import logging.log.Logger
import rx.Observable
import rx.subjects.BehaviorSubject
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Plays a stream URI through an IjkMediaPlayer onto a render view.
 */
open class IjkVideoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
        MediaController.MediaPlayerControl {
    /**
     * Source set by setVideoURI; openVideo does nothing while this is null.
     */
    private var uri: Uri? = null
    /**
     * Set when the render view reports a usable surface and cleared when it is torn down or the
     * render view is released; openVideo needs it, and start() builds a fresh render view while it
     * is null.
     */
    private var surfaceHolder: VideoRenderView.RenderSurfaceHolder? = null

    private var mediaPlayer: IjkMediaPlayer? = null
    /**
     * The view currently added as a child; surface callbacks from any other view are ignored.
     */
    private var renderView: VideoRenderView? = null
    /**
     * Present only while gestures are enabled; it is pointed at renderView whenever one exists.
     */
    private var gestureDetector: VideoGestureHandler? = null

    // This hidden behind a lazy because it's creation requires
    // access to `playAudio`, which doesn't work until the
    // property constructors are actually run, based on the field
    // initializer order. At that time the Subject hasn't been created,
    // meaning NPE
    private val _audioPlayingSubject by lazy { BehaviorSubject.create(playAudio) }

    private val appContext: Context = context.applicationContext

    // these are set by the mediaPlayer
    private var currentState = STATE_IDLE
    /**
     * What the caller last asked for (PLAYING, PAUSED, IDLE), kept across player re-creation so
     * prepare and surface callbacks know whether to start.
     */
    private var targetState = STATE_IDLE

    // internal stuff
    private var bufferPercentage = 0
    private var seekWhenPrepared = 0 // recording the seek position while preparing

    private val canPause = true
    private var surfaceWidth = 0
    private var surfaceHeight = 0
    private var videoWidth = 0
    private var videoHeight = 0
    private var videoSarNum = 0
    private var videoSarDen = 0
    private val defaultAspectIndex = 1
    /**
     * Starts as the mode at index 1 of ASPECT_RATIO_MODES; the value is passed straight to each
     * render view installed by setRenderView.
     */
    private var aspectRatio = ASPECT_RATIO_MODES[defaultAspectIndex]

    private var onCompletionListener: IMediaPlayer.OnCompletionListener? = null
    private var onPreparedListener: IMediaPlayer.OnPreparedListener? = null
    private var onErrorListener: IMediaPlayer.OnErrorListener? = null
    private var onInfoListener: IMediaPlayer.OnInfoListener? = null
    /**
     * Recorded by setVideoURI; when false, openVideo turns audio off in the player and
     * startAudio/stopAudio throw.
     */
    private var audioEnabled: Boolean = false

    // This holds the position of the audio track that
    // we are currently playing
    private var audioTrackIndex: Int = 1
    /**
     * Becomes true only in onPrepared when a track of type 2 is found with audio enabled; it is
     * cleared whenever the player is released or stopped.
     */
    private var hasAudioTrack: Boolean = false

    /**
     * Player states ordered by progress; isInPlaybackStateFlag treats PREPARED, PLAYING, PAUSED
     * and COMPLETED as usable.
     */
    companion object {
        private val STATE_ERROR = -1
        private val STATE_IDLE = 0
        private val STATE_PREPARING = 1
        private val STATE_PREPARED = 2
        private val STATE_PLAYING = 3
        private val STATE_PAUSED = 4
        private val STATE_COMPLETED = 5
        private val ASPECT_RATIO_MODES = intArrayOf(0, 1, 2, 3, 4, 5)
    }

    // ================================================
    // OBSERVABLES
    // ================================================


    /**
     * Observable that notifies when audio track starts and stops
     */
    fun getAudioPlayingObservable() : Observable<Boolean> {
        // Being a BehaviorSubject, each new subscriber first gets the latest playAudio value and
        // then every value the delegate emits.
        return _audioPlayingSubject
    }

    // ================================================
    // GETTERS / SETTERS
    // ================================================

    fun setRenderView(view: VideoRenderView?) {
        // Any current render view is detached first, so passing null just removes the existing
        // one.
        releaseRenderView()

        if (view == null) return

        renderView = view
        view.setAspectRatio(aspectRatio)
        // Applies size and sample aspect values cached from an earlier prepare or size change, so
        // a view swapped in mid-playback matches the video at once.
        if (videoWidth > 0 && videoHeight > 0) {
            view.setVideoSize(videoWidth, videoHeight)
        }
        if (videoSarNum > 0 && videoSarDen > 0) {
            view.setDisplaySize(videoSarNum, videoSarDen)
        }

        gestureDetector?.setTarget(view)

        val renderUIView = renderView!!.getView()
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL)
        addView(renderUIView, lp)
        // Registered last, after the view is added; surface events then drive openVideo or
        // bindSurface through mSurfaceHolderCallback.
        renderView!!.addCallback(mSurfaceHolderCallback)
    }

    /* Enables or disables the VideoGestureHandler attached to this view */
    fun setGesturesEnabled(enabled: Boolean) {
        // Enabling twice keeps the existing handler; disabling detaches it from the view before
        // dropping it.
        if (enabled) {
            if(gestureDetector == null) {
                gestureDetector = VideoGestureHandler(this)
                renderView?.let {
                    gestureDetector!!.setTarget(it)
                }
            }
        } else {
            gestureDetector?.setTarget(null)
            gestureDetector = null
        }
    }

    fun setVideoURI(uri: Uri, enableAudio: Boolean = true) {
        audioEnabled = enableAudio
        this.uri = uri
        // A new source cancels any seek that was queued for the previous one; openVideo may return
        // early and be retried when the surface arrives.
        seekWhenPrepared = 0
        openVideo()
        requestLayout()
        invalidate()
    }

    fun startAudio() {

        Logger.debug("Start: has audio $hasAudioTrack, is playing: $playAudio")

        if(!audioEnabled) {
            throw RuntimeException("You need to enable Audio to use this feature.")
        }

        // No-op unless the player is prepared, an audio track was found and audio is currently
        // off, so repeated calls do nothing.
        if(!isInPlaybackStateFlag() || !hasAudioTrack || playAudio) return

        // to enable audio, we just start showing the track,
        // which was previously deselected
        playAudio = true
    }

    /**
     * Every assignment goes through PlayAudioDelegate.beforeChange, which may veto it, select or
     * deselect the track and publish the value.
     */
    private var playAudio by PlayAudioDelegate(false, this)

    fun stopAudio() {

        Logger.debug("Stop: has audio $hasAudioTrack, is playing: $playAudio")

        if(!audioEnabled) {
            throw RuntimeException("You need to enable Audio to use this feature.")
        }

        // Mirror of startAudio: nothing happens unless audio is currently on.
        if(!isInPlaybackStateFlag() || !hasAudioTrack || !playAudio) return

        playAudio = false
        Logger.debug("Stop: is playing: $playAudio")
    }

    /**
     * Property delegate whose veto hook does the player work, so setting playAudio is the only way
     * audio is switched.
     */
    private class PlayAudioDelegate(initialValue: Boolean, private val view: IjkVideoView)
        : ObservableProperty<Boolean>(initialValue) {
        /**
         * Called on every assignment, even with an unchanged value: setting false when already
         * false still deselects and emits false again.
         */
        override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean {

            // switching on needs an audio track during playback; switching off always goes through
            val shouldBroadcast = view.hasAudioTrack && view.isInPlaybackStateFlag() || !newValue

            // Example: setting true while still PREPARING fails the first clause and is not
            // !newValue, so false is returned, the value stays unchanged and nothing is emitted.
            if(!shouldBroadcast) return false

            if (newValue) {
                // audioTrackIndex is the index recorded in onPrepared; with no player, the track
                // call is skipped but the value still changes and is emitted.
                view.mediaPlayer?.selectTrack(view.audioTrackIndex)
            } else {
                view.mediaPlayer?.deselectTrack(view.audioTrackIndex)
            }
            view._audioPlayingSubject.onNext(newValue)
            return true
        }
    }


    // ================================================
    // INTERNAL VIDEO STREAMING
    // ================================================


    private fun openVideo() {
        // Called from setVideoURI and from the surface callback, so whichever of the two arrives
        // last actually opens the stream.
        if (uri == null || surfaceHolder == null) {
            // not ready for playback just yet, will try again later
            return
        }
        // we shouldn't clear the target state, because somebody might have
        // called start() previously
        releasePlayer(false, false)
        try {
            val uri = uri ?: return

            val player = IjkMediaPlayer()

            // The native log level is global to the library, so it is set again on each open.
            IjkMediaPlayer.native_setLogLevel(if (isDebugBuild()) IjkMediaPlayer.IJK_LOG_ERROR else IjkMediaPlayer.IJK_LOG_FATAL)

            // Small probe sizes and zero analyze duration make the player start from very little
            // inspected data.
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 32)
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize2", 32)
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fpsprobesize", 0)
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 0)

            val scheme = uri.scheme

            // The substring test matches http and https schemes; the scheme is taken as non-null
            // here.
            if (scheme!!.contains("http")) {
                // HTTP paths containing asf get the asf demuxer; every other HTTP source is
                // treated as mjpeg with audio off.
                if(uri.path!!.contains("asf")) {
                    player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "iformat", "asf")

                } else {

                    player.let {
                        it.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "iformat", "mjpeg")
                        it.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "an", 1)
                    }
                }

                // NOTE: This is a very basic way for detecting an RTSP stream
            } else if (scheme.contains("rtsp")) {
                // RTSP sources use TCP transport, set in both the format and codec option
                // categories.
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "iformat", "rtsp")
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "rtsp_transport", "tcp")
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "rtsp_transport", "tcp")
            }

            // Audio also stays off for any URI that isStreamUrl rejects, even when audio was
            // enabled.
            if (!audioEnabled || !isStreamUrl(uri.toString())) {
                // disable audio
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "an", 1)
            }


            player.run {

                // TODO Review the option
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "sync-av-start", 0)

                // TODO Review the option
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "no-time-adjust", 1)

                // TODO Proper hardware acceleration
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0)

                // TODO Determine difference between optimized Decoding vs fast
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "fast", 1)

                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0)

                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "infbuf", 1)

                // TODO Make parameters constant
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "video-pictq-size", 3)

                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "min-frames", 5)

                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-buffer-size", 0)
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0)

                // TODO Make parameters constant (in android)
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32.toLong())
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1)
                // With this off, the player does not begin playing by itself once prepared;
                // onPrepared calls start() only if targetState is PLAYING.
                setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0)
                setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0)
                setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48)
                setOnPreparedListener(mPreparedListener)
                setOnVideoSizeChangedListener(mSizeChangedListener)
                setOnCompletionListener(internalCompletionListener)
                setOnErrorListener(internalErrorListener)
                setOnInfoListener(internalInfoListener)
                setOnBufferingUpdateListener(internalBufferingListener)
                // Reset before the new source loads, so getBufferPercentage does not report the
                // previous stream's progress.
                bufferPercentage = 0
                setDataSource(uri.toString())
                bindSurface(this, surfaceHolder)
                setScreenOnWhilePlaying(true)
                // Assigned before prepareAsync so the prepared callback and the playAudio delegate
                // can reach the player.
                mediaPlayer = this
                prepareAsync()
            }
            // PREPARING keeps isInPlaybackStateFlag false, so seeks and start requests made now
            // are only recorded.
            currentState = STATE_PREPARING

        } catch (ex: IOException) {
            Logger.info(ex, "Unable to open content: $uri")
            currentState = STATE_ERROR
            targetState = STATE_ERROR
            // Goes through the same path as a player error, so client listeners or the dialog see
            // open failures too; mediaPlayer may still be null here.
            internalErrorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
            return
        } catch (ex: IllegalArgumentException) {
            Logger.info(ex, "Unable to open content: $uri")
            currentState = STATE_ERROR
            targetState = STATE_ERROR
            internalErrorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
            return
        }
    }

    fun setOnPreparedListener(l: IMediaPlayer.OnPreparedListener) {
        onPreparedListener = l
    }

    fun setOnCompletionListener(l: IMediaPlayer.OnCompletionListener) {
        onCompletionListener = l
    }

    fun setOnErrorListener(listener: IMediaPlayer.OnErrorListener?) {
        onErrorListener = listener
    }

    fun setOnInfoListener(l: IMediaPlayer.OnInfoListener) {
        onInfoListener = l
    }

    /**
     * Caches the player's reported size and sample aspect ratio and pushes them to the render
     * view; a zero width or height is stored but not applied.
     */
    internal var mSizeChangedListener: IMediaPlayer.OnVideoSizeChangedListener = object : IMediaPlayer.OnVideoSizeChangedListener {
        override fun onVideoSizeChanged(mp: IMediaPlayer, width: Int, height: Int, sarNum: Int, sarDen: Int) {
            videoWidth = mp.videoWidth
            videoHeight = mp.videoHeight
            videoSarNum = mp.videoSarNum
            videoSarDen = mp.videoSarDen
            if (videoWidth != 0 && videoHeight != 0) {
                renderView?.let {
                    it.setVideoSize(videoWidth, videoHeight)
                    it.setDisplaySize(videoSarNum, videoSarDen)
                }
                requestLayout()
            }
        }
    }

    internal var mPreparedListener: IMediaPlayer.OnPreparedListener = object : IMediaPlayer.OnPreparedListener {
        override fun onPrepared(mp: IMediaPlayer) {

            // Set before listeners run so that seekTo, start and the playAudio delegate treat the
            // player as usable.
            currentState = STATE_PREPARED

            // STEP 1: Identify tracks.
            mp.trackInfo.forEachIndexed { trackIndex, mediaTrackInfo ->
                if (mediaTrackInfo.getTrackType() == 2 && audioEnabled) {
                    // With several type 2 tracks, each one overwrites audioTrackIndex, so the last
                    // one is kept.
                    Logger.debug("Found audio track $trackIndex")
                    hasAudioTrack = true
                    audioTrackIndex = trackIndex
                    // Passes the delegate's check now that the track is known, so the track is
                    // deselected and false is emitted; audio starts off until startAudio.
                    playAudio = false

                    // we deselect our audio track here
                }
            }

            // STEP 2: Notify listeners.
            onPreparedListener?.onPrepared(mediaPlayer)

            // Width and height are read again here, but the sample aspect values come from the
            // last size-change callback.
            videoWidth = mp.videoWidth
            videoHeight = mp.videoHeight

            // A seek requested while preparing runs now; since the state is PREPARED, seekTo
            // applies it and clears seekWhenPrepared.
            if (seekWhenPrepared != 0) {
                seekTo(seekWhenPrepared)
            }

            // With known dimensions, start is tied to a render view being present; with zero
            // dimensions it is requested regardless of the view.
            if (videoWidth != 0 && videoHeight != 0) {
                renderView?.run {
                    setVideoSize(videoWidth, videoHeight)
                    setDisplaySize(videoSarNum, videoSarDen)

                    // Only start playback if it has been requested
                    if (targetState == STATE_PLAYING) {
                        start()
                    }
                }

            } else {
                // We need to make sure we start playing video, even
                // if we don't get no width/height
                if (targetState == STATE_PLAYING) {
                    start()
                }
            }
        }
    }

    /**
     * Marks both states COMPLETED so surface callbacks do not restart playback, then forwards to
     * the client with mediaPlayer rather than the callback argument.
     */
    private val internalCompletionListener: IMediaPlayer.OnCompletionListener =
            object : IMediaPlayer.OnCompletionListener {
                override fun onCompletion(mp: IMediaPlayer?) {
                    currentState = STATE_COMPLETED
                    targetState = STATE_COMPLETED
                    onCompletionListener?.onCompletion(mediaPlayer)
                }
            }

    /**
     * Forwards info events to the client and reports them handled whether or not a client listener
     * is set.
     */
    private val internalInfoListener: IMediaPlayer.OnInfoListener = object : IMediaPlayer.OnInfoListener {
        override fun onInfo(mp: IMediaPlayer?, arg1: Int, arg2: Int): Boolean {
            onInfoListener?.onInfo(mp, arg1, arg2)
            return true
        }
    }

    /**
     * Moves both states to ERROR first, so the prepared and surface callbacks will not restart
     * playback after a failure.
     */
    private val internalErrorListener: IMediaPlayer.OnErrorListener = object : IMediaPlayer.OnErrorListener {
        override fun onError(mp: IMediaPlayer?, framework_err: Int, impl_err: Int): Boolean {
            Logger.warn("Error: $framework_err, $impl_err")
            currentState = STATE_ERROR
            targetState = STATE_ERROR

            /* If an error handler has been supplied, use it and finish. */
            if (onErrorListener != null) {
                // Only a client listener returning true stops processing; false falls through to
                // the dialog.
                if (onErrorListener!!.onError(mediaPlayer, framework_err, impl_err)) {
                    return true
                }
            }

            /* Otherwise, pop up an error dialog so the user knows that
                         * something bad has happened. Only try and pop up the dialog
                         * if we're attached to a window. When we're going away and no
                         * longer have a window, don't bother showing the user an error.
                         */
            if (windowToken != null) {
                // Only the not-valid-for-progressive-playback code gets its own message; every
                // other code shows the generic text.
                val errorString =
                        if(framework_err == IMediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK)
                            "Not valid for progressive playback"
                        else "Unknown error"

                AlertDialog.Builder(context)
                        .setMessage(errorString)
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                object : DialogInterface.OnClickListener {
                                    override fun onClick(dialog: DialogInterface?, whichButton: Int) {

                                        /* If we get here, no onError listener handled the error,
                                         * so at least inform them that the video is over.
                                         */
                                        onCompletionListener?.onCompletion(mediaPlayer)
                                    }})
                        .show()
            }

            // Reported as handled in every case, including when no window was available for the
            // dialog.
            return true
        }
    }

    private val internalBufferingListener: IMediaPlayer.OnBufferingUpdateListener =
        object : IMediaPlayer.OnBufferingUpdateListener {
            override fun onBufferingUpdate(mp: IMediaPlayer?, percent: Int) {
                // Stored as reported; getBufferPercentage hands it out only while a player exists.
                bufferPercentage = percent
            }
        }

    /**
     * Holders whose video view is not the current renderView are ignored, so late events from a
     * released view cannot rebind the player.
     */
    internal var mSurfaceHolderCallback: VideoRenderView.RenderSurfaceCallback =
        object : VideoRenderView.RenderSurfaceCallback {

            override fun onSurfaceChangedWithFormat(holder: VideoRenderView.RenderSurfaceHolder, format: Int, w: Int, h: Int) {
                if (holder.getVideoView() !== renderView) {
                    Logger.warn("onSurfaceTextureChanged: unmatched render callback\n")
                    return
                }

                Logger.info("SurfaceTextureChanged: New H/W")

                surfaceWidth = w
                surfaceHeight = h
                // A pending seek is applied and play resumes only when the caller asked for
                // playback; start() does nothing more than record the request while the player is
                // still preparing.
                val isValidState = (targetState == STATE_PLAYING)

                if (mediaPlayer != null && isValidState) {
                	if (seekWhenPrepared != 0) {
           				seekTo(seekWhenPrepared)
                	}
                    start()
                }
            }

            override fun onSurfaceChanged(holder: VideoRenderView.RenderSurfaceHolder, width: Int, height: Int) {
                if (holder.getVideoView() !== renderView) {
                    Logger.warn("onSurfaceTextureCreated: unmatched render callback\n")
                    return
                }

                Logger.info("SurfaceTextureCreated: Set surface to player")

                // The holder is stored before opening so openVideo's surfaceHolder check passes.
                surfaceHolder = holder
                // An existing player just moves to the new surface; otherwise the stream is opened
                // now that a surface exists.
                if(mediaPlayer != null) {
                    bindSurface(mediaPlayer, holder)
                } else {
                    openVideo()
                }
            }

            // Clears the stored holder and detaches the player's surface; the player itself stays
            // alive.
            override fun onSurfaceCreated(holder: VideoRenderView.RenderSurfaceHolder) {
                if (holder.getVideoView() !== renderView) {
                    Logger.warn("onSurfaceTextureDestroyed: unmatched render callback\n")
                    return
                }

                Logger.info("SurfaceTextureDestroyed: Clearing surface on media player")
                surfaceHolder = null

                // NOTE: At some point we should investigate
                // if we can completely release the player
                bindSurface(mediaPlayer, null)
            }
        }

    /**
     * A null player does nothing; a null holder detaches the current surface.
     */
    private fun bindSurface(player: IMediaPlayer?, holder: VideoRenderView.RenderSurfaceHolder?) {

        player ?: return

        if(holder == null) {
            player.setSurface(null)
        } else {
            player.setSurface(holder.getSurface())
        }
    }

    /**
     * reset and release end the native player; flags choose whether the render view and
     * targetState also go back to idle.
     */
    fun releasePlayer(clearTargetState: Boolean, clearRenderView: Boolean) {
        mediaPlayer?.run {
            reset()
            release()
        }
        mediaPlayer = null

        // Setting playAudio to false here only emits, because mediaPlayer has already been
        // nulled above.
        if(audioEnabled) {
            hasAudioTrack = false
            // Also emits false when audio was already off, so subscribers always see false after a
            // release.
            playAudio = false

            getAudioManager().abandonAudioFocus(null)
        }

        if (clearRenderView) {
            releaseRenderView()
        }

        currentState = STATE_IDLE

        if (clearTargetState) {
            targetState = STATE_IDLE
        }
    }

    /**
     * Unlike releasePlayer, this stops before releasing and always removes the render view and
     * clears targetState.
     */
    fun stopPlayback() {
        mediaPlayer?.run {
            stop()
            release()
        }
        mediaPlayer = null

        if(audioEnabled) {
            hasAudioTrack = false
            playAudio = false

            getAudioManager().abandonAudioFocus(null)
        }

        releaseRenderView()

        currentState = STATE_IDLE
        targetState = STATE_IDLE
    }

    /**
     * While no surface exists, each call replaces the render view with a new
     * TextureVideoRenderView, whose surface callback later opens the stream.
     */
    override fun start() {
        if (surfaceHolder == null) {
            val view = TextureVideoRenderView(context)
            setRenderView(view)

        }

        // The player is started only once prepared; otherwise the recorded targetState lets
        // onPrepared or the surface callback start it later.
        if (isInPlaybackStateFlag() && mediaPlayer != null) {
            mediaPlayer!!.start()
            currentState = STATE_PLAYING
        }
        targetState = STATE_PLAYING
    }

    /**
     * Only a player that is actually playing is paused, but targetState becomes PAUSED regardless,
     * so a prepare in progress will not auto-start.
     */
    override fun pause() {
        if (isInPlaybackStateFlag() && mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.pause()
                currentState = STATE_PAUSED
            }
        }
        targetState = STATE_PAUSED
    }

    /**
     * Returns -1 until the player is prepared, and the millisecond Long is narrowed to Int.
     */
    override fun getDuration(): Int {
        if (isInPlaybackStateFlag()) {
            return if (mediaPlayer != null) mediaPlayer!!.duration.toInt() else -1
        }

        return -1
    }

    /**
     * Returns 0 before preparation or after release.
     */
    override fun getCurrentPosition(): Int {
        if (isInPlaybackStateFlag() && mediaPlayer != null) {
            return mediaPlayer!!.currentPosition.toInt()
        }
        return 0
    }

    /**
     * Seeks requested before preparation are stored and replayed by onPrepared or the surface
     * callback; a later request overwrites an earlier one.
     */
    override fun seekTo(msec: Int) {
        if (isInPlaybackStateFlag() && mediaPlayer != null) {
            mediaPlayer!!.seekTo(msec.toLong())
            seekWhenPrepared = 0
        } else {
            seekWhenPrepared = msec
        }
    }

    override fun isPlaying(): Boolean {
        return isInPlaybackStateFlag() && mediaPlayer != null && mediaPlayer!!.isPlaying
    }

    override fun getBufferPercentage(): Int {
        if (mediaPlayer != null) {
            return bufferPercentage
        }
        return 0
    }

    /**
     * True only with a player in PREPARED, PLAYING, PAUSED or COMPLETED; every control method and
     * the audio delegate depend on it.
     */
    private fun isInPlaybackStateFlag(): Boolean {
        return (mediaPlayer != null &&
                currentState != STATE_ERROR &&
                currentState != STATE_IDLE &&
                currentState != STATE_PREPARING)
    }

    override fun canPause(): Boolean {
        return canPause
    }

    /**
     * Seeking in either direction is reported as unsupported to MediaController.
     */
    override fun canSeekBackward(): Boolean {
        return false
    }

    override fun canSeekForward(): Boolean {
        return false
    }

    /**
     * Reports session 0 instead of the player's own id.
     */
    override fun getAudioSessionId(): Int {
        return 0
    }

    // ================================================
    // UTILITY METHODS
    // ================================================

    fun takeSnapshot(): Observable<File> {

        // The work runs on subscription, on whichever scheduler the subscriber uses, and fails the
        // Observable with a RuntimeException at each check below.
        return Observable.fromCallable{

            if(!isInPlaybackStateFlag()) {
                throw RuntimeException("Not currently playing.")
            }

            // Needs the current surface holder's view, so it fails while no surface is bound.
            val snapshotSource =
                    surfaceHolder?.getVideoView()?.getView() ?:
                    throw RuntimeException("Error getting image from source.")

            val calendar = GregorianCalendar.getInstance(
                    TimeZone.getDefault(),
                    Locale.ENGLISH)
            // Names have one-second resolution; two snapshots in the same second get the same
            // name, and the second write replaces the first.
            val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH)
            val photoFileName = dateFormat.format(calendar.time) + ".jpg"
            val appName = appContext.getString(R.string.app_name)
            val photoDir = publicAlbumDir(appName)
            val photoFile = File(photoDir, photoFileName)

            // The bitmap is read from the view again here; a null result fails the snapshot before
            // any file is opened.
            val bitmap = surfaceHolder?.getVideoView()?.getView()?.bitmap ?:
                    throw RuntimeException("Failed to get a Bitmap from the TextureView")

            var success: Boolean

            // use closes the stream even if compress throws; flush happens only after a successful
            // compress.
            FileOutputStream(photoFile).use { stream ->
                Logger.verbose("Saving snapshot: $photoFile")

                success = bitmap.compress(
                        Bitmap.CompressFormat.JPEG, 95, stream)

                if(success) {
                    stream.flush()
                }
            }

            // The bitmap is recycled whether or not saving worked, before the failure check.
            if(!bitmap.isRecycled) {
                bitmap.recycle()
            }

            // On failure the file may already exist with partial or empty content.
            if(!success) {
                throw RuntimeException("Failed to save snapshot")
            }

            // Registers the file with the media scanner so gallery apps can list it; no completion
            // callback is given.
            MediaScannerConnection.scanFile(
                    appContext,
                    arrayOf(photoFile.toString()),
                    null, null)

            photoFile
        }
    }

    /**
     * Sets mode 0 and applies it to the current view; later render views also get 0 through
     * setRenderView.
     */
    fun clearAspectRatio() {
        aspectRatio = 0
        renderView?.setAspectRatio(aspectRatio)
    }

    fun releaseRenderView() {

        // Removes the surface callback before removing the view, so surface events from the old
        // view's teardown no longer reach this class.
        renderView?.let { view ->
            gestureDetector?.setTarget(null)
            mediaPlayer?.setDisplay(null)
            val renderUIView = view.getView()
            view.removeCallback(mSurfaceHolderCallback)
            renderView = null

            removeView(renderUIView)
        }
        // Cleared even when there was no render view, so openVideo and start() treat the surface
        // as missing.
        surfaceHolder = null
    }

    /**
     * Looked up through the application context on each call; used to abandon audio focus when the
     * player is released.
     */
    fun getAudioManager(): AudioManager {
        return appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
}
