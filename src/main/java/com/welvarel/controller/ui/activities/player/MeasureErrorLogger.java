package com.welvarel.controller.ui.activities.player;

/**
 * Logs when waiting for the decor view measure fails.
 */
final class MeasureErrorLogger<T> implements rx.b.b_2<Throwable> {
    public static final MeasureErrorLogger INSTANCE = new MeasureErrorLogger();

    MeasureErrorLogger() {
    }

    @Override
    public final void a(Throwable it) {
        d.a.a_2.d(it, "Error waiting for layout measure");
    }
}
