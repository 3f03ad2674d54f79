/*
 * Error callback for UiQueue subscriptions; it logs any failure of a queued UI action with Timber.
 */
package com.welvarel.controller.ui.activities.setup;

import rx.functions.Action1;

final class UiQueueErrorLogger implements Action1<Throwable> {
    public static final UiQueueErrorLogger INSTANCE = new UiQueueErrorLogger();

    UiQueueErrorLogger() {
    }

    @Override
    public final void call(Throwable error) {
        timber.log.Timber.e(error, "UiQueueFailed");
    }
}
