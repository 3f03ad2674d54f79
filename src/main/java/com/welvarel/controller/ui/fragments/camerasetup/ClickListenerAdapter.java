/*
 * Wraps a Kotlin one-argument function as an Android click listener. Each click passes the clicked
 * view to the function, and a null return value makes the Kotlin null check throw.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

import android.view.View;

final class ClickListenerAdapter implements View.OnClickListener {
    private final kotlin.jvm.functions.Function1 handler;

    ClickListenerAdapter(kotlin.jvm.functions.Function1 handler) {
        this.handler = handler;
    }

    @Override public final void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(handler.invoke(v), "invoke(...)");
    }
}
