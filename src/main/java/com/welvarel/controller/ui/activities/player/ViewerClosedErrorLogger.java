package com.welvarel.controller.ui.activities.player;

/**
 * Logs a failure to track viewer close without affecting the user.
 */
final class ViewerClosedErrorLogger<T> implements rx.b.b_2<Throwable> {
    public static final ViewerClosedErrorLogger INSTANCE = new ViewerClosedErrorLogger();

    ViewerClosedErrorLogger() {
    }

    @Override
    public final void a(Throwable it) {
        d.a.a_2.d(it, "Unable to track camera viewer closed");
    }
}
