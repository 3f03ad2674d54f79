/*
 * Decides when the camera list should play video: playback runs only while the list is both
 * enabled and visible. Changes to either flag go through updatePlayback. It toggles the adapter's
 * auto-play, starts or stops each attached holder that implements PlaybackCallbacks, and reports
 * the new state to a callback.
 */
package com.welvarel.ui.base.list

import android.support.v7.widget.RecyclerView

class PlaybackListController {

    private var recyclerView: RecyclerView? = null
    private var onPlaybackChanged: (Boolean) -> Unit = {}

    private var adapter: PlaybackAdapter<out CameraViewHolder>? = null
    private var visible: Boolean = false
    private var enabled: Boolean = false
    private var stopSent: Boolean = false
    /**
     * startSent and stopSent both start false, so the first updatePlayback call always fires,
     * whichever way it goes.
     */
    private var startSent: Boolean = false

    fun isVisible(): Boolean = visible

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    fun setAdapter(adapter: PlaybackAdapter<out CameraViewHolder>) {
        // The old adapter is switched off and the new one is set from the current flags, without
        // touching the sent markers.
        this.adapter?.setAutoPlay(false)
        adapter.setAutoPlay(enabled && visible)
        this.adapter = adapter
    }

    fun setOnPlaybackChanged(callback: (Boolean) -> Unit) {
        onPlaybackChanged = callback
    }

    fun setVisible(visible: Boolean) {
        if (this.visible != visible) {
            // Passes the new value before storing it, since updatePlayback reads its parameters
            // rather than the fields.
            updatePlayback(enabled, visible)
        }
        this.visible = visible
    }

    fun setEnabled(enabled: Boolean) {
        if (this.enabled != enabled) {
            updatePlayback(enabled, visible)
        }
        this.enabled = enabled
    }

    // Start or stop is only sent once per change of the combined enabled/visible state.
    fun updatePlayback(enabled: Boolean, visible: Boolean) {
        val playbackChange = { shouldPlay: Boolean ->
            adapter?.setAutoPlay(shouldPlay)
            applyPlayback(recyclerView, shouldPlay)
            onPlaybackChanged(shouldPlay)
        }

        // Example: with enabled true and visible false, setVisible(true) sends one start, and a
        // repeat with the same pair sends nothing.
        if (enabled && visible) {
            if (!startSent) {
                playbackChange(true)
                startSent = true
                stopSent = false
            }
        } else {
            if (!stopSent) {
                playbackChange(false)
                startSent = false
                stopSent = true
            }
        }
    }

    fun applyPlayback(recycler: RecyclerView?, play: Boolean) {
        if (recycler == null) return
        // Only attached children are covered; with no children the range 0..-1 is empty and
        // nothing happens.
        for (idx in 0..(recycler.childCount - 1)) {
            val childVh = recycler.getChildViewHolder(recycler.getChildAt(idx))
            if (childVh is PlaybackCallbacks) {
                if (play) childVh.startPlayback() else if (!play) {
                    childVh.stopPlayback()
                }
            }
        }
    }
}
