package com.welvarel.controller.ui.fragments.camerasetup;

/**
 * Adapts a Kotlin one-argument function to an Rx function, returning its result unchanged.
 */
final class FunctionAdapter implements rx.b.g {
    private final kotlin.c.a.b_2 function;

    FunctionAdapter(kotlin.c.a.b_2 function) {
        this.function = function;
    }

    @Override public final Object a(Object p1) {
        return function.a(p1);
    }
}
