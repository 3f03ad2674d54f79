package com.welvarel.controller.ui.activities.player;

/**
 * Logs mute failures so the error does not go unhandled.
 */
final class MuteErrorCallback<T> implements rx.b.b_2<Throwable> {
    public static final MuteErrorCallback INSTANCE = new MuteErrorCallback();

    MuteErrorCallback() {
    }

    @Override
    public final void a(Throwable it) {
        d.a.a_2.c(it, "Failed to mute camera from video player");
    }
}
