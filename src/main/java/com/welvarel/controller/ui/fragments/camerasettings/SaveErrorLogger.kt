package com.welvarel.controller.ui.fragments.camerasettings

import d.a.a_2
import rx.functions.Action1

/**
 * Save failures are only logged; the user sees no success toast.
 */
object SaveErrorLogger : Action1<Throwable> {
    override fun call(error: Throwable?) {
        a_2.c(error, "Error updating the camera name")
    }
}
