/*
 * Logs failures of saving the camera location through Timber, using one shared instance for every
 * save.
 */
package com.welvarel.controller.ui.fragments.camerasetup

import timber.log.Timber

import rx.functions.Action1

internal class SaveErrorHandler : Action1<Throwable> {
    override fun call(e: Throwable?) {
        Timber.e(e, "Error updating the camera location")
    }

    companion object {
        val instance = SaveErrorHandler()
    }
}
