/*
 * Logs through Timber any failure while loading the camera for this screen.
 */
package com.welvarel.controller.ui.fragments.camerasettings

import timber.log.Timber
import rx.functions.Action1

object LoadErrorLogger : Action1<Throwable> {
    override fun call(error: Throwable?) {
        Timber.e(error, "Error while getting the camera name")
    }
}
