/*
 * Edits a camera's name by binding the name field and save button, showing an error on empty
 * input, and passing a non-blank name to the listener as the first argument.
 */
package com.welvarel.ui.activities.camerasettings

import android.support.design.widget.TextInputLayout
import android.text.TextUtils
import com.welvarel.R

class CameraNameController : CameraSettingsTextActivity() {

    override fun onViewAttached() {
        bindEditText(getView(), R.id.camera_settings_camera_name)
        bindSaveButton(getView(), R.id.camera_settings_save_name)
    }

    override fun onViewDetached() {

    }

    override fun onSubmit() {
        val url = text
        // A name of only spaces passes the empty check in getText, so no error is shown, but it is
        // dropped here.
        if (url.isBlank()) return
        notifyListener(url, null, null)
    }

    override fun getText(): String {
        val s = locationField!!.text.toString()
        if (TextUtils.isEmpty(s)) {
            (locationField?.parent?.parent as TextInputLayout).error = getString(R.string.camera_settings_name_error)
            return ""
        }
        return s
    }
}
