/*
 * Logs through Timber any failure while saving the edited camera name.
 */
package com.welvarel.controller.ui.fragments.camerasettings

import timber.log.Timber
import rx.functions.Action1

object SaveErrorLogger : Action1<Throwable> {
    override fun call(error: Throwable?) {
        Timber.e(error, "Error updating the camera name")
    }
}
