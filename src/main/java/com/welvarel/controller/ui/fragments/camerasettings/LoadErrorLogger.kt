package com.welvarel.controller.ui.fragments.camerasettings

import d.a.a_2
import rx.functions.Action1

/**
 * Load failures are only logged; the field keeps whatever text it had.
 */
object LoadErrorLogger : Action1<Throwable> {
    override fun call(error: Throwable?) {
        a_2.c(error, "Error while getting the camera name")
    }
}
