/*
 * Error callback for the camera tracking subscription in AbstractSetupFlow; it logs the throwable
 * through Timber.
 */
package com.welvarel.controller.ui.activities.setup;

import rx.functions.Action1;

final class TrackingErrorLogger<T> implements Action1<Throwable> {
    public static final TrackingErrorLogger INSTANCE = new TrackingErrorLogger();

    TrackingErrorLogger() {
    }

    @Override
    public final void call(Throwable it) {
        timber.log.Timber.e(it, "Failed to update discovered cameras tracking");
    }
}
