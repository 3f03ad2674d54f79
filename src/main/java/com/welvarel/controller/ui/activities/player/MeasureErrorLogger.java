/*
 * A shared, stateless error action that logs a failure while waiting for the layout measure that
 * precedes the mute prompt.
 */
package com.welvarel.controller.ui.activities.player;

final class MeasureErrorLogger<T> implements rx.functions.Action1<Throwable> {
    public static final MeasureErrorLogger INSTANCE = new MeasureErrorLogger();

    MeasureErrorLogger() {
    }

    @Override
    public final void call(Throwable it) {
        timber.log.Timber.e(it, "Error waiting for layout measure");
    }
}
