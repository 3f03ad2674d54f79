/*
 * Logs failures of the camera-location prefill lookup through Timber, using one shared instance
 * for every subscription.
 */
package com.welvarel.controller.ui.fragments.camerasetup

import timber.log.Timber

import rx.functions.Action1

internal class PrefillErrorHandler : Action1<Throwable> {
    override fun call(e: Throwable?) {
        Timber.e(e, "Error when pre-populating camera location")
    }

    companion object {
        val instance = PrefillErrorHandler()
    }
}
