/*
 * Logs any error from the app-rating prompt's polling stream through Timber at error level with a
 * fixed message; CameraListFragment passes the shared INSTANCE as that stream's error callback.
 */
package com.welvarel.controller.ui.fragments.cameras;

import rx.functions.Action1;

    final class AppRatingStatusFailureLogger<T> implements Action1<Throwable> {
        AppRatingStatusFailureLogger() {
        }

        public static final AppRatingStatusFailureLogger INSTANCE = new AppRatingStatusFailureLogger();

        @Override public final void call(Throwable throwable) {
            timber.log.Timber.e(throwable , "Failed to update AppRating Display Status.");
        }
    }
