/*
 * Logs a failed location save through Timber, so the success toast is not shown.
 */
package com.welvarel.controller.ui.fragments.camerasettings

import rx.functions.Action1

internal object SaveErrorHandler : Action1<Throwable> {

    override fun call(e: Throwable) {
        timber.log.Timber.e(e, "Error updating the camera location")
    }
}
