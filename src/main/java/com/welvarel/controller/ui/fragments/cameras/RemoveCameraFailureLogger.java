/*
 * Error callback for removing a camera from the discovered list, logging the throwable and its
 * message after a fixed prefix through Timber.
 */
package com.welvarel.controller.ui.fragments.cameras;

import rx.functions.Action1;

    final class RemoveCameraFailureLogger<T> implements Action1<Throwable> {
        RemoveCameraFailureLogger() {
        }

        public static final RemoveCameraFailureLogger INSTANCE = new RemoveCameraFailureLogger();

        @Override public final void call(Throwable throwable) {
            // String concatenation turns a null message into the text "null".
            timber.log.Timber.e(throwable , "Failed to remove camera from Discovered Camera List: " + throwable.getMessage());
        }
    }
