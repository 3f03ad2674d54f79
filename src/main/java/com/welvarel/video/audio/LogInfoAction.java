package com.welvarel.video.audio;

final class LogInfoAction<T> implements rx.b.b_2<String> {
    public static final LogInfoAction INSTANCE = new LogInfoAction<>();

    @Override
    public final void a(String err) {
        String line = "" + err;
        d.a.a_2.a(line);
    }
}
