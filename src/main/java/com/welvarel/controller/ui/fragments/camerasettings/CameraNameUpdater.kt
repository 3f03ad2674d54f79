/*
 * Fills the fragment's name field with the camera's name, or with its model when the name is null,
 * empty or whitespace only.
 */
package com.welvarel.controller.ui.fragments.camerasettings

import com.welvarel.data.DiscoveredCamera
import rx.functions.Action1

class CameraNameUpdater(private val fragment: CameraNameFragment) : Action1<DiscoveredCamera> {

    override fun call(camera: DiscoveredCamera) {
        when {
            !camera.name.isNullOrBlank() -> fragment.nameEditText.setText(camera.name)
            else -> fragment.nameEditText.setText(camera.cameraModel)
        }
    }
}
