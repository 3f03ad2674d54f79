/*
 * Error callback for saving the user's camera order, logging the throwable through Timber at error
 * level with a fixed message.
 */
package com.welvarel.controller.ui.fragments.cameras;

import rx.functions.Action1;

    final class RearrangeFailureLogger<T> implements Action1<Throwable> {
        RearrangeFailureLogger() {
        }

        public static final RearrangeFailureLogger INSTANCE = new RearrangeFailureLogger();

        @Override public final void call(Throwable throwable) {
            timber.log.Timber.e(throwable , "Could not rearrange cameras");
        }
    }
