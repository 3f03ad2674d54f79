/*
 * Shared Rx error sink that prefixes each throwable's message with "PTT error: " and logs it
 * through Timber at error level.
 */
package com.welvarel.video.audio;

final class LogErrorAction<T> implements rx.functions.Action1<Throwable> {
    public static final LogErrorAction INSTANCE = new LogErrorAction<>();

    @Override
    public final void call(Throwable error) {
        String message = "PTT error: " + error.getMessage();
        timber.log.Timber.e(message);
    }
}
