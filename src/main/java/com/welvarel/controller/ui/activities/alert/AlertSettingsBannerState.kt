/*
 * Drives the motion-detection banner of AlertSettingsActivity2 as a small state machine. Each
 * state's applyTo first resets both banner views' click listeners and cancels pending timers, then
 * sets visibility and behaviour. ArmedState shows the armed banner, whose tap opens a snooze
 * picker. ActiveMuted shows a muted banner with a countdown refreshed every five seconds, plus a
 * timer that switches back to ArmedState when the mute ends. All states share one companion
 * CompositeSubscription, so applying any state cancels the timers started by an earlier
 * ActiveMuted.
 */
package com.welvarel.controller.ui.activities.alert

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.welvarel.controller.amcrest.R
import com.welvarel.controller.ui.SnoozeSelector
import com.welvarel.TimeKt.currentTimeMillis
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

sealed class AlertSettingsBannerState {

    /**
     * Subclasses call super first so that listeners and subscriptions from the previous state do
     * not carry over into the new one.
     */
    open fun applyTo(controller: AlertSettingsActivity2) {
        controller.bannerMotionDetectionArmed.setOnClickListener(null)
        controller.bannerMotionDetectionMuted.setOnClickListener(null)
        // Without this, a pending ActiveMuted timer could apply ArmedState after another state had
        // already been shown.
        clearSubscriptions()
    }

    open fun clearSubscriptions() {
        // clear() unsubscribes and drops every held subscription but keeps the
        // CompositeSubscription usable; unsubscribe() would instead make every later add()
        // unsubscribe at once.
        subscriptions.clear()
    }

    /**
     * Only performs the base reset and leaves both views' visibility as it was.
     */
    object InactiveState : AlertSettingsBannerState()

    object HiddenState : AlertSettingsBannerState() {

        override fun applyTo(controller: AlertSettingsActivity2) {
            super.applyTo(controller)
            with(controller) {
                bannerMotionDetectionArmed.visibility = View.GONE
                bannerMotionDetectionMuted.visibility = View.GONE
            }
        }

    }

    object ArmedState : AlertSettingsBannerState() {

        override fun applyTo(controller: AlertSettingsActivity2) {
            super.applyTo(controller)

            controller.apply {
                val muteButton = bannerMotionDetectionMuted
                muteButton.visibility = View.GONE
                val unmuteButton = bannerMotionDetectionArmed
                unmuteButton.visibility = View.VISIBLE
                unmuteButton.setOnClickListener {
                    // The chosen snooze length in minutes is passed straight to the controller's
                    // snooze.
                    SnoozeSelector.showSnoozeSelector(alertConstraint, { minutes ->
                        snooze(minutes)
                    })
                }
            }
        }
    }

    /**
     * mutedUntilMillis is an absolute deadline compared against currentTimeMillis(); equals and
     * hashCode compare states by this deadline alone.
     */
    class ActiveMuted(val mutedUntilMillis: Long) : AlertSettingsBannerState() {
        override fun applyTo(controller: AlertSettingsActivity2) {
            super.applyTo(controller)

            val messageBuilder = SpannableStringBuilder()
            val boldSpan = StyleSpan(Typeface.BOLD)
            // Rebuilds the countdown text in the same builder, so it can be refreshed periodically
            val buildMessage: () -> Spannable = {
                with(controller) {
                    // The conversion truncates, so 90 000 ms remaining shows as 1 minute and
                    // anything under 60 000 ms shows as 0.
                    val minutesRemaining = TimeUnit.MINUTES.convert(mutedUntilMillis - currentTimeMillis(), TimeUnit.MILLISECONDS)
                    messageBuilder.apply {
                        // Clearing first makes each refresh replace the text instead of appending
                        // to it.
                        clear()
                        append(getString(R.string.alert_settings_banner_armed_muted_format, minutesRemaining))
                        val tapToUnmute = getString(R.string.alert_settings_banner_armed_muted_tap_to_unmute)
                        tapToUnmute?.let {
                            append(it)
                            // The span covers only the appended suffix: with a total length of 40
                            // and a 14-character suffix it spans 26 to 40.
                            setSpan(boldSpan, length - tapToUnmute.length, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        }

                    }
                }
            }
            with(controller) {
                bannerMotionDetectionArmed.visibility = View.GONE
                (bannerMotionDetectionMuted).apply {
                    text = buildMessage()
                    visibility = View.VISIBLE
                    // Refreshes the countdown every 5 seconds on the main thread, and the
                    // subscription is tracked so the next applyTo stops it.
                    with(Observable.interval(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { setText(buildMessage(), TextView.BufferType.SPANNABLE) }) {
                        subscriptions.add(this)
                    }
                    // Fires once at the deadline. ArmedState.applyTo then clears the shared
                    // subscriptions, which also stops the refresh above.
                    with(Observable.timer(mutedUntilMillis - currentTimeMillis(), TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({ ArmedState.applyTo(controller) })) {
                        subscriptions.add(this)
                    }
                    setOnClickListener {
                        unsnooze()
                    }
                }

            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            other as ActiveMuted
            return mutedUntilMillis == other.mutedUntilMillis
        }

        override fun hashCode(): Int {
            return mutedUntilMillis.hashCode()
        }
    }

    companion object {
        /**
         * A single instance is shared by every state and every controller that applies them.
         */
        val subscriptions: CompositeSubscription = CompositeSubscription()
    }

}
