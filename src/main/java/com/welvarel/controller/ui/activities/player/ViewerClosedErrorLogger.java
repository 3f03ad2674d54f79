/*
 * A shared, stateless error action, used through INSTANCE, that logs when the camera lookup for
 * tracking a closed viewer fails.
 */
package com.welvarel.controller.ui.activities.player;

final class ViewerClosedErrorLogger<T> implements rx.functions.Action1<Throwable> {
    public static final ViewerClosedErrorLogger INSTANCE = new ViewerClosedErrorLogger();

    ViewerClosedErrorLogger() {
    }

    @Override
    public final void call(Throwable it) {
        timber.log.Timber.e(it, "Unable to track camera viewer closed");
    }
}
