/*
 * Moves the push-to-talk button and the PTZ pad when the layout is attached and on each
 * configuration change. In landscape both sit in one bottom row: push-to-talk after the audio
 * button, and the pad between it and the snapshot button. In any other orientation push-to-talk is
 * centred at the bottom with the pad centred above it. Each switch edits the views' existing
 * params and assigns them back.
 */
package com.welvarel.controller.ui.views

import android.content.Context
import android.content.res.Configuration
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import butterknife.bindView
import com.welvarel.controller.amcrest.R

class DiscoveredCameraControlsLayout : ConstraintLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    val pushToTalkButton: Button by bindView(R.id.player_controller_push_to_talk)
    val ptzLayout: PtzFrameLayout by bindView(R.id.player_controller_ptz_dpad)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Applies the current orientation on attach, so the first layout already matches the
        // screen.
        setOrientation(resources.configuration.orientation)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the arrangement when orientation changes without this view being rebuilt.
        setOrientation(newConfig.orientation)
    }

    private fun setOrientation(orientation: Int) {
        when (orientation) {
            // Params are edited in place, so every anchor set by the other branch must be UNSET
            // here, or stale parent anchors would pull the view back to the centre.
            Configuration.ORIENTATION_LANDSCAPE -> {
                pushToTalkButton.getConstraintParams().apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    // Start/end and left/right are set in pairs so the placement holds whether
                    // constraints resolve by direction-aware or absolute sides.
                    startToEnd = R.id.player_controller_btn_audio
                    leftToRight = R.id.player_controller_btn_audio
                    endToStart = R.id.player_controller_ptz_dpad
                    rightToLeft = R.id.player_controller_ptz_dpad
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    leftToLeft = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    rightToRight = ConstraintLayout.LayoutParams.UNSET
                }.let { pushToTalkButton.setConstraintParams(it) }

                ptzLayout.getConstraintParams().apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    // Clears the portrait anchor above push-to-talk, which would otherwise
                    // conflict with bottomToBottom.
                    bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    startToEnd = R.id.player_controller_push_to_talk
                    leftToRight = R.id.player_controller_push_to_talk
                    endToStart = R.id.player_controller_btn_snapshot
                    rightToLeft = R.id.player_controller_btn_snapshot
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    leftToLeft = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    rightToRight = ConstraintLayout.LayoutParams.UNSET
                }.let { ptzLayout.setConstraintParams(it) }
            }
            else -> {
                pushToTalkButton.getConstraintParams().apply {
                    // Anchoring both start and end to the parent centres the button horizontally
                    // on the bottom edge.
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToEnd = ConstraintLayout.LayoutParams.UNSET
                    leftToRight = ConstraintLayout.LayoutParams.UNSET
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                    rightToLeft = ConstraintLayout.LayoutParams.UNSET
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                }.let { pushToTalkButton.setConstraintParams(it) }

                ptzLayout.getConstraintParams().apply {
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    // Ties the pad's bottom to the top of push-to-talk, stacking it above the
                    // button; bottomToBottom is unset so the parent edge does not compete.
                    bottomToTop = R.id.player_controller_push_to_talk
                    startToEnd = ConstraintLayout.LayoutParams.UNSET
                    leftToRight = ConstraintLayout.LayoutParams.UNSET
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                    rightToLeft = ConstraintLayout.LayoutParams.UNSET
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                }.let { ptzLayout.setConstraintParams(it) }
            }
        }
    }

    private fun View.getConstraintParams(): ConstraintLayout.LayoutParams {
        // The cast throws ClassCastException unless the view holds ConstraintLayout params, i.e.
        // it is a child of a ConstraintLayout.
        return (layoutParams as ConstraintLayout.LayoutParams)
    }

    private fun View.setConstraintParams(params: ConstraintLayout.LayoutParams) {
        // Assigning the params back is what makes the view request a new layout; editing the
        // object alone would not.
        layoutParams = params
    }
}
