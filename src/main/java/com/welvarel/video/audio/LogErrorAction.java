package com.welvarel.video.audio;

final class LogErrorAction<T> implements rx.b.b_2<Throwable> {
    public static final LogErrorAction INSTANCE = new LogErrorAction<>();

    @Override
    public final void a(Throwable error) {
        String message = "PTT error: " + error.getMessage();
        d.a.a_2.d(message);
    }
}
