/*
 * Success callback that ignores its Unit value; AbstractSetupFlow uses the shared INSTANCE when
 * reporting discovered cameras to analytics.
 */
package com.welvarel.controller.ui.activities.setup;

import kotlin.Unit;
import rx.functions.Action1;

final class NoOpCompletableAction<T> implements Action1<Unit> {
    public static final NoOpCompletableAction INSTANCE = new NoOpCompletableAction();

    NoOpCompletableAction() {
    }

    @Override
    public final void call(Unit it) {
    }
}
