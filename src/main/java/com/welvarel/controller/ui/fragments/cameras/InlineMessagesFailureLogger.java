/*
 * Error callback for the inline-notification query stream, logging the throwable through Timber at
 * error level with a fixed message.
 */
package com.welvarel.controller.ui.fragments.cameras;

import rx.functions.Action1;

    final class InlineMessagesFailureLogger<T> implements Action1<Throwable> {
        InlineMessagesFailureLogger() {
        }

        public static final InlineMessagesFailureLogger INSTANCE = new InlineMessagesFailureLogger();

        @Override public final void call(Throwable throwable) {
            timber.log.Timber.e(throwable , "Failed to get inline messages");
        }
    }
