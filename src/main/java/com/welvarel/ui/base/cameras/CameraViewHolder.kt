/*
 * Binds one camera card in a list: titles, a new label, either a favourite or a settings button,
 * and a live video stream. bindCamera loads the camera and prepares its stream, while
 * startPlayback and stopPlayback, called from outside, start or stop the video. The playing flag
 * remembers the last request, so a stream prepared later still starts if play was already
 * requested. Video player events move the card through CardState values, and the current state
 * gets first refusal on plain card taps; other taps go to three separately set listeners.
 */
package com.welvarel.ui.base.cameras

import android.net.Uri
import android.support.v7.widget.CardView
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import butterknife.bindView
import butterknife.findView
import com.facebook.drawee.view.SimpleDraweeView
import com.welvarel.R
import com.welvarel.app.preferences.AppPreferences as LocalPreferenceManager
import com.welvarel.data.WorldCamera
import com.welvarel.AppHelpersKt.getUiWorker as getUiWorker2
import com.welvarel.AppHelpersKt.getViewUtils
import com.welvarel.ui.base.list.CameraViewHolder.WorldCameraFavouriteListener
import com.welvarel.ui.base.list.CameraViewHolder.WorldCameraSelectionListener
import com.welvarel.ui.base.list.CameraViewHolder.WorldCameraToggleListener
import com.welvarel.ui.base.list.PlaybackViewHolder
import com.welvarel.video.view.IjkVideoView
import tv.danmaku.ijk.media.player.IMediaPlayer

class CameraViewHolder(itemView: View) : PlaybackViewHolder(itemView), View.OnClickListener, CardState.CardStateListener {
    /**
     * Read lazily on first use, which is the first bindCamera call with a non-null camera.
     */
    private val localPreferenceManager: LocalPreferenceManager by lazy { getViewUtils().actions }

    val nameTextView: TextView by bindView(R.id.video_item_name_text)
    val subtitleTextView: TextView by bindView(R.id.video_item_subtitle_text)
    val connectingText: View by findView(R.id.video_item_connecting_text)
    internal val videoView: IjkVideoView by bindView(R.id.video_item_video_view)
    val snapshotImageView: SimpleDraweeView by bindView(R.id.video_item_snapshot_drawee_view)
    val placeholderImageView: View by bindView(R.id.video_item_placeholder_image)
    val progressBar: View by findView(R.id.video_item_name_loading_progress_bar)
    internal val favouriteButton: ImageButton by bindView(R.id.video_item_favourite_button)
    internal val settingsButton: View by bindView(R.id.video_item_settings_button)
    internal val newLabel: View by findView(R.id.video_item_new_label)
    val noConnectionImageView: View by findView(R.id.video_item_no_connection_image)

    val noConnectionTextView: View by findView(R.id.video_item_no_connection_text)
    val retryTextView: View by findView(R.id.video_item_no_retry_text)

    val rebooting2TextView: View by findView(R.id.video_item_rebooting2_text)
    val rebootingFailedTextView: View by findView(R.id.video_item_reboot_failed_text)

    val testing2TextView: View by findView(R.id.video_item_testing2_text)
    val testingRetryTextView: View by findView(R.id.video_item_testing_failed_more_info_text)
    val testingFailedTextView: View by findView(R.id.video_item_testing_failed_text)
    val cardView: CardView by bindView(R.id.video_card_view)

    /**
     * Last state reported through onStateChanged; starts hidden and decides in onClick whether a
     * card tap is consumed.
     */
    var state: CardState = CardState.HiddenCardState.INSTANCE
    override fun onStateChanged(state: CardState) { this.state = state }

    private var itemClickListener: WorldCameraSelectionListener? = null
    private var settingsClickListener: WorldCameraFavouriteListener? = null
    private var favouriteClickListener: WorldCameraToggleListener? = null
    private var camera: WorldCamera? = null

    /**
     * Playback request flag, kept apart from the video view's own state so startStream can resume
     * playback after a rebind.
     */
    private var playing = false

    init {
        itemView.setOnClickListener(this)
        favouriteButton.setOnClickListener(this)
        settingsButton.setOnClickListener(this)
    }

    fun setOnItemClickListener(listener: com.welvarel.ui.base.list.CameraViewHolder.WorldCameraSelectionListener?) {
        itemClickListener = listener
    }

    override fun startPlayback() {
        playing = true
        // If the video is already running, only the flag is updated and the card state is left as
        // it is.
        if (!videoView.isPlaying) {
            CardState.ActiveCardState.LoadingCardState.INSTANCE.bind(this)
            videoView.start()
        }
    }

    override fun stopPlayback() {
        playing = false
        CardState.HiddenCardState.INSTANCE.bind(this)
        videoView.stopPlayback()
    }

    private fun startStream(streamingUri: String) {
        val onPlayback = { _: IMediaPlayer, what: Int, _: Int ->
            when (what) {
                // Only the rendering-start event is acted on, moving the card to ready; the
                // listener returns false for every event.
                IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    CardState.ActiveCardState.ReadyCardState.INSTANCE.bind(this)
                }
            }
            false
        }

        // Errors and completion both end in the offline state, posted through the UI worker rather
        // than bound on the spot; returning true marks the error as handled.
        val onError = { _: IMediaPlayer, what: Int, extra: Int ->
            timber.log.Timber.e("VideoPlayback Error, %d, %d", what, extra)
            getUiWorker2().schedule {
                CardState.ActiveCardState.OfflineCardState.INSTANCE.bind(this)
            }
            true
        }

        val onComplete: (IMediaPlayer) -> Unit = { _: IMediaPlayer ->
            timber.log.Timber.d("VideoPlayback Completed")
            getUiWorker2().schedule {
                CardState.ActiveCardState.OfflineCardState.INSTANCE.bind(this)
            }
        }

        // Setting up a stream always hides the snapshot and shows the video view in its place.
        videoView.visibility = View.VISIBLE
        snapshotImageView.visibility = View.GONE

        videoView.setVideoURI(Uri.parse(streamingUri), false)
        videoView.setOnInfoListener(onPlayback)
        videoView.setOnErrorListener(onError)
        videoView.setOnCompletionListener(onComplete)

        // Covers a rebind while playback was requested: the new stream starts at once instead of
        // waiting for another startPlayback call.
        if (playing) {
            startPlayback()
        }
    }

    private fun updateControls(camera: WorldCamera, favourite: Boolean) {
        updateActionButtons(camera.isOwnedByCurrentUser, favourite)
    }

    /**
     * Owned cameras get the settings button only; others get the favourite button with a selected
     * or default icon.
     */
    private fun updateActionButtons(owned: Boolean, favourite: Boolean) {
        if (owned) {
            settingsButton.visibility = View.VISIBLE
            favouriteButton.visibility = View.GONE
        } else if (!owned) {
            settingsButton.visibility = View.GONE
            favouriteButton.visibility = View.VISIBLE
            favouriteButton.setImageResource(if (favourite) R.drawable.ic_favourites_selected else R.drawable.ic_favourites_default)
        }
    }

    private fun setTitles(title: String, subtitle: String?) {
        nameTextView.text = title
        subtitleTextView.text = subtitle
    }

    fun bindCamera(camera: WorldCamera?) {
        if (camera != null) {
            // Cameras created after the last recorded time are labelled as new.
            val createdAt = camera.createdAtDate
            // Example: a camera with no creation date, or one created before the stored last-used
            // time, gets no label.
            val recentlyCreated = (createdAt != null && createdAt.after(localPreferenceManager.getLastUsedTime()))
            newLabel.visibility = if (recentlyCreated) View.VISIBLE else View.GONE
            // The label is refreshed even for the same camera, but an equal camera stops here so
            // its stream is not restarted. Because copy shows WorldCamera is a data class, a
            // camera that differs only in its favourite flag counts as different and is fully
            // rebound.
            if (this.camera == camera) return
            this.camera = camera
            setTitles(camera.name, camera.location)
            updateControls(camera, camera.favourite)
            startStream(camera.streamUri)
        }
    }

    override fun onClick(v: View) {
        if (v == favouriteButton) {
            val toggleListener = favouriteClickListener
            val currentCamera = camera

            if (toggleListener != null && currentCamera != null) {
                val favourite = !currentCamera.favourite
                // originalCamera is a snapshot of the bound camera, so the check in the callback
                // compares it with the camera bound when the request completes.
                val originalCamera = camera
                // The listener reports success through the callback; on failure, or if the holder
                // was rebound in the meantime, nothing changes.
                toggleListener.onToggleFavourite(currentCamera, favourite) { success ->
                    if (camera == originalCamera && success) {
                        val updatedCamera = currentCamera.copy(favourite = favourite)
                        // Rebinding the copy refreshes titles and buttons and, because the copy is
                        // not equal to the bound camera, also restarts its stream.
                        bindCamera(updatedCamera)
                        updateControls(updatedCamera, favourite)
                    }
                }
            }
        } else if (v == settingsButton) {
            // Settings taps go to the listener stored by setOnSettingsClickListener with the bound
            // camera, which may be null.
            settingsClickListener?.onWorldCameraFavourited(camera)
        } else if (!state.handleClick(this)) {
            // Reached only when state.handleClick returned false for this tap.
            itemClickListener?.onWorldCameraSelected(camera)
        }
    }

    fun setOnSettingsClickListener(listener: com.welvarel.ui.base.list.CameraViewHolder.WorldCameraFavouriteListener?) {
        settingsClickListener = listener
    }

    fun setOnFavouriteClickListener(listener: com.welvarel.ui.base.list.CameraViewHolder.WorldCameraToggleListener?) {
        favouriteClickListener = listener
    }
}
