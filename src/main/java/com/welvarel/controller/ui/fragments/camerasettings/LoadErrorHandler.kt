/*
 * Logs a failed load of the camera location through Timber and does nothing else.
 */
package com.welvarel.controller.ui.fragments.camerasettings

import rx.functions.Action1

internal object LoadErrorHandler : Action1<Throwable> {

    override fun call(e: Throwable) {
        timber.log.Timber.e(e, "Error when pre-populating camera location")
    }
}
