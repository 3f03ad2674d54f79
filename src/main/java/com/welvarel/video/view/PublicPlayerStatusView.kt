/*
 * Shows the current camera's title and location above the video player and adapts its look to the
 * screen orientation. After inflation, outside edit mode, it injects its camera and overlay
 * controller through the activity's system service. It then registers itself as the controller's
 * controls view and unregisters on detach. Injection has to happen before the camera is read, so
 * its order inside onFinishInflate matters.
 */
package com.welvarel.video.view

import android.content.Context
import android.content.res.Configuration
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.bindView
import com.welvarel.R
import com.welvarel.data.WorldCamera
import com.welvarel.di.ViewInjector
import com.welvarel.ui.activities.player.VideoPlayerOverlayController
import java.util.Locale
import javax.inject.Inject

class PublicPlayerStatusView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

  interface StatusViewInjector: ViewInjector<PublicPlayerStatusView>

  @set:Inject
  internal lateinit var camera: WorldCamera

  @set:Inject
  internal lateinit var videoPlayerActivityOverlayController: VideoPlayerOverlayController

  private val mVideoTitle: TextView by bindView(R.id.video_player_status_title_text)
  private val mVideoLocation: TextView by bindView(R.id.video_player_status_location_text)

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Drops the reference handed to the controller in onFinishInflate.
    videoPlayerActivityOverlayController.setControlsView(null)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    if (!isInEditMode) {
      //noinspection ResourceType
      ((context.getSystemService("dagger_service_activity")) as ViewInjector<PublicPlayerStatusView>).onViewShown(this)
      videoPlayerActivityOverlayController.setControlsView(this)
    }

    // A null location is shown as an empty line.
    showVideoInfo(camera.name, camera.location ?: "")
    setupOrientation(resources.configuration.orientation)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    setupOrientation(newConfig.orientation)
  }

  private fun showVideoInfo(title: String, location: String) {
    // Uppercased using the device's default locale.
    mVideoTitle.text = title.uppercase(Locale.getDefault())
    mVideoLocation.text = location
  }

  private fun setupOrientation(orientation: Int) {
    when (orientation) {
      // Landscape shows the title over the sub_toolbar_50 background. Every other orientation
      // hides the title with GONE, so it takes no space, and uses the sub_toolbar colour.
      Configuration.ORIENTATION_LANDSCAPE -> {
        mVideoTitle.visibility = View.VISIBLE
        setBackgroundColor(ContextCompat.getColor(context, R.color.sub_toolbar_50))
      }
      else -> {
        mVideoTitle.visibility = View.GONE
        setBackgroundColor(ContextCompat.getColor(context, R.color.sub_toolbar))
      }
    }
  }
}
