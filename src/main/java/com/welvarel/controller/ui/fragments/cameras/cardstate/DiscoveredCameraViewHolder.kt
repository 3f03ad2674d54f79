/*
 * Shows one discovered camera in a list row. bindCamera stores the camera and fills the name and
 * "ip:port" labels. Clicks on the setup and remove buttons go, with the stored camera, to
 * listeners set from outside. The playback hooks do nothing.
 */
package com.welvarel.controller.ui.fragments.cameras.cardstate

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import butterknife.bindView
import com.welvarel.controller.amcrest.R
import com.welvarel.data.DiscoveredCamera
import com.welvarel.ui.base.list.CameraViewHolder
import com.welvarel.ui.base.list.PlaybackViewHolder as BaseRatingHolder

class DiscoveredCameraViewHolder(itemView: View) : BaseRatingHolder(itemView), View.OnClickListener {

    companion object {
        // Reused for building the "ip:port" label
        private val addressBuilder = StringBuilder(23)
    }

    internal val nameModelTextView: TextView by bindView(R.id.discovered_camera_name_model_text)
    internal val addressTextView: TextView by bindView(R.id.discovered_camera_address_text)
    internal val removeImageButton: ImageButton by bindView(R.id.discovered_camera_remove_image_button)
    internal val setupButton: Button by bindView(R.id.discovered_camera_setup_button)
    private var removeListener: CameraViewHolder.CameraFavouriteListener? = null
    private var setupListener: CameraViewHolder.CameraSelectionListener? = null
    private var camera: DiscoveredCamera? = null

    init {
        setupButton.setOnClickListener(this)
        removeImageButton.setOnClickListener(this)
    }

    fun bindCamera(camera: DiscoveredCamera?) {

        // A null camera returns early, so the holder keeps the camera and labels from its last
        // bind.
        if (camera == null) return

        this.camera = camera

        val name = camera.name
        // Falls back to the model when the name is null or blank, then strips every occurrence of
        // the manufacturer text and trims, so "Acme Cam" with manufacturer "Acme" shows "Cam".
        nameModelTextView.text = (if (name.isNullOrBlank()) camera.cameraModel else name).replace(camera.cameraManufacturer, "").trim()

        // IP Address
        addressBuilder.setLength(0)
        // Every holder shares the companion builder, so it is cleared before each label is built.
        addressBuilder.append(camera.ipAddress).append(':').append(camera.port)
        addressTextView.text = addressBuilder.toString()
    }

    override fun startPlayback() {
        // camera is discovered. nothing to do
    }

    override fun stopPlayback() {
        // camera is discovered. nothing to do
    }

    fun getCamera(): DiscoveredCamera? {
        return camera
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both callbacks get the camera from the last bind, or null if none was bound; with no
            // listener set, a click does nothing.
            R.id.discovered_camera_remove_image_button -> removeListener?.onCameraFavourited(getCamera())
            R.id.discovered_camera_setup_button -> this.setupListener?.onCameraSelected(getCamera())
        }
    }

    fun setRemoveCameraListener(listener: CameraViewHolder.CameraFavouriteListener?) {
        this.removeListener = listener
    }

    fun setSetupCameraListener(listener: CameraViewHolder.CameraSelectionListener?) {
        this.setupListener = listener
    }
}
