/*
 * Shows a camera's name, location and motion-detection status over the video player, switching
 * between hidden, armed, disarmed and muted looks. On attach, outside edit mode, the view gets its
 * observables and overlay controller injected, registers with that controller and subscribes to
 * the zipped camera and notification streams; detach clears every subscription and unregisters.
 * Each zipped result picks a StatusState whose applyState first cancels any running mute timers,
 * then sets visibility, colour, text and icon. A muted state also starts a one-shot timer that
 * switches to armed when the mute ends, and a per-second tick that shrinks the progress bar.
 * Orientation changes toggle the title and background.
 */
package com.welvarel.controller.video.view

import android.content.Context
import android.content.res.Configuration
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.bindView
import com.welvarel.controller.amcrest.R
import com.welvarel.TimeKt.currentTimeMillis
import com.welvarel.data.MDState
import com.welvarel.data.NotificationChannel
import com.welvarel.di.ViewInjector
import com.welvarel.io.managers.CameraServiceApi.CameraAndFeaturesResult
import com.welvarel.TextViewUtils
import com.welvarel.ui.activities.player.VideoPlayerOverlayController
import timber.log.Timber
import java.util.Locale
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

class DiscoveredCameraPlayerStatusView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

  interface StatusViewInjector : ViewInjector<DiscoveredCameraPlayerStatusView>

  private val mVideoTitle by bindView<TextView>(R.id.video_player_status_title_text)
  private val mVideoLocation by bindView<TextView>(R.id.video_player_status_location_text)
  private val motionDetection by bindView<TextView>(R.id.video_player_status_motion_text)
  private val muteProgressBar by bindView<ProgressBar>(R.id.video_player_mute_progress_bar)

  /**
   * Holds every subscription this view starts, including the mute timers, so that detaching
   * cancels them together.
   */
  private val subscriptions = CompositeSubscription()

  /**
   * Current mute timers, kept so the next state that is applied can cancel them before it starts
   * its own.
   */
  private var hideMuteSubscription: Subscription? = null
  private var muteCountdownSubscription: Subscription? = null

  /**
   * Set by the injector in onAttachedToWindow; reading them before that throws.
   */
  lateinit internal var cameraObservable: Observable<CameraAndFeaturesResult>
  lateinit internal var notificationsObservable: Observable<List<NotificationChannel>>
  lateinit internal var videoPlayerActivityOverlayController: VideoPlayerOverlayController

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Skipped in the layout editor preview; injection must run before the two lines below, which
    // read the injected fields.
    if (!isInEditMode) {
      (context.getSystemService("dagger_service_activity") as ViewInjector<DiscoveredCameraPlayerStatusView>).onViewShown(this)
      videoPlayerActivityOverlayController.setControlsView(this)
      subscribeToStatus()
    }

    setupOrientation(resources.configuration.orientation)
  }

  override fun onDetachedFromWindow() {
    // clear() unsubscribes but keeps the composite usable, so a later re-attach can subscribe
    // again.
    subscriptions.clear()
    videoPlayerActivityOverlayController.setControlsView(null)
    super.onDetachedFromWindow()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    setupOrientation(newConfig.orientation)
  }

  private fun setCameraText(name: String, location: String) {
    mVideoTitle.text = name.uppercase(Locale.getDefault())
    mVideoLocation.text = location
  }

  private fun setHideMuteSub(sub: Subscription?) {
    hideMuteSubscription = sub?.also { subscriptions.add(it) }
  }

  private fun setMuteCountdownSub(sub: Subscription?) {
    muteCountdownSubscription = sub?.also { subscriptions.add(it) }
  }

  private fun subscribeToStatus() {
    // zip pairs the nth camera result with the nth notification list, so a status is applied only
    // once both streams have emitted.
    val statusObservable = Observable.zip(cameraObservable, notificationsObservable,
        { (camera), notifications -> camera to notifications })

    statusObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ (camera, notifications) ->
          setCameraText(camera.name ?: "", camera.location ?: "")

          val statusState: StatusState

          // AVAILABLE and OFF show disarmed; ON shows armed or muted depending on the first
          // notification channel; any other state hides the status.
          when (camera.motionDetectionState) {
            MDState.AVAILABLE,
            MDState.OFF -> statusState = DisarmedState
            MDState.ON -> {
              if (notifications.isEmpty())
                statusState = ArmedState
              else {
                // Only the first channel's mute window counts, and a missing bound becomes 0.
                val mutedFrom = notifications[0].muteFromUTC ?: 0L
                val mutedUntil = notifications[0].muteUntilUTC ?: 0L

                val now = currentTimeMillis()

                // Both bounds are exclusive: with from 1000 and until 5000, a now of 3000 gives
                // muted, while a missing until (0) always gives armed.
                if (mutedUntil > now && mutedFrom < now)
                  statusState = MutedState(mutedFrom, mutedUntil)
                else
                  statusState = ArmedState
              }
            }
            else -> statusState = HiddenState
          }

          statusState.applyState(this)
        }, {
          Timber.e(it, "Failed setting status bar")
        })
        .let { subscriptions.add(it) }
  }

  /**
   * Non-landscape orientations hide the title and use the sub_toolbar colour; landscape shows the
   * title over sub_toolbar_50.
   */
  private fun setupOrientation(orientation: Int) {
    if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
      mVideoTitle.visibility = View.GONE

      setBackgroundColor(ContextCompat.getColor(context,  R.color.sub_toolbar))
    } else {
      mVideoTitle.visibility = View.VISIBLE

      setBackgroundColor(ContextCompat.getColor(context,  R.color.sub_toolbar_50))
    }
  }

  /**
   * Every state calls this first, so timers left by an earlier muted state stop before new ones
   * start.
   */
  private sealed class StatusState {
    open fun applyState(view: DiscoveredCameraPlayerStatusView) {
      view.run {
        hideMuteSubscription?.unsubscribe()
        muteCountdownSubscription?.unsubscribe()
      }
    }
  }

  private object HiddenState : StatusState() {
    override fun applyState(view: DiscoveredCameraPlayerStatusView) {
      super.applyState(view)
      view.run {
        motionDetection.visibility = View.GONE
        muteProgressBar.visibility = View.GONE
      }
    }
  }

  private object ArmedState : StatusState() {
    override fun applyState(view: DiscoveredCameraPlayerStatusView) {
      super.applyState(view)
      view.run {
        muteProgressBar.visibility = View.GONE

        motionDetection.run {
          setTextColor(ContextCompat.getColor(view.context, R.color.primary))
          visibility = View.VISIBLE
          setText(R.string.alert_player_status_armed)

          TextViewUtils.setCompoundDrawables(this, 0, 0, R.drawable.ic_motion_armed_dot, 0)
        }
      }
    }
  }

  private object DisarmedState : StatusState() {
    override fun applyState(view: DiscoveredCameraPlayerStatusView) {
      super.applyState(view)
      view.run {
        muteProgressBar.visibility = View.GONE

        motionDetection.run {
          setTextColor(ContextCompat.getColor(view.context, R.color.highlight))
          visibility = View.VISIBLE
          setText(R.string.alert_player_status_disarmed)

          TextViewUtils.setCompoundDrawables(this, 0, 0, 0, 0)
        }
      }
    }
  }

  private class MutedState(private val startMillis: Long, val endMillis: Long) : StatusState() {
    override fun applyState(view: DiscoveredCameraPlayerStatusView) {
      super.applyState(view)
      view.run {
        muteProgressBar.visibility = View.VISIBLE

        motionDetection.run {
          setTextColor(ContextCompat.getColor(view.context, R.color.orange))
          visibility = View.VISIBLE
          setText(R.string.alert_player_status_muted)

          TextViewUtils.setCompoundDrawables(this, 0, 0, R.drawable.ic_motion_muted_dot, 0)
        }

        // milliseconds covered by one step of the progress bar
        val progressInterval =
          ((endMillis - startMillis) / muteProgressBar.max)

        // Fires once when the mute window ends and switches the view to the armed look.
        setHideMuteSub(Observable.timer(
            endMillis - currentTimeMillis(),
            TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              ArmedState.applyState(view)
            })

        // Ticks every second, starting one second after this call, so the bar first updates only
        // then.
        setMuteCountdownSub(Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              // Remaining time in steps: a 100-second window with max 100 gives 1000 ms per step,
              // so 40 s left sets progress 40, counting down toward 0.
              val progress = (endMillis - currentTimeMillis()) / progressInterval

              muteProgressBar.progress = progress.toInt()
            })
      }
    }
  }

}
