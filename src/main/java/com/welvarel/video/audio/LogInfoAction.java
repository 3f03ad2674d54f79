/*
 * Shared Rx onNext sink that logs each emitted string through Timber at info level; a null string
 * is logged as "null".
 */
package com.welvarel.video.audio;

final class LogInfoAction<T> implements rx.functions.Action1<String> {
    public static final LogInfoAction INSTANCE = new LogInfoAction<>();

    @Override
    public final void call(String err) {
        String line = "" + err;
        timber.log.Timber.i(line);
    }
}
