/*
 * Adapts a Kotlin one-argument function to RxJava's Func1, passing each value through and
 * returning the function's result unchanged.
 */
package com.welvarel.controller.ui.fragments.camerasetup;

final class FunctionAdapter implements rx.functions.Func1 {
    private final kotlin.jvm.functions.Function1 function;

    FunctionAdapter(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override public final Object call(Object p1) {
        return function.invoke(p1);
    }
}
