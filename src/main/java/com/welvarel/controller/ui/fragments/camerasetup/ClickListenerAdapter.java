package com.welvarel.controller.ui.fragments.camerasetup;

import android.view.View;

/**
 * Adapts a Kotlin function to a click listener. A null result from the handler is rejected by the
 * check.
 */
final class ClickListenerAdapter implements View.OnClickListener {
    private final kotlin.c.a.b_2 handler;

    ClickListenerAdapter(kotlin.c.a.b_2 handler) {
        this.handler = handler;
    }

    @Override public final void onClick(View v) {
        kotlin.c.b.j.a(handler.a(v), "invoke(...)");
    }
}
