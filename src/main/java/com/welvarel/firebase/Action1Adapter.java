/*
 * Lets a Kotlin one-argument function act as an RxJava 1 Action1: each call invokes the function,
 * throws if it returns null, and otherwise discards the result.
 */
package com.welvarel.firebase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

final class Action1Adapter implements Action1 {
    private final Function1 function;

    Action1Adapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object t) {
        Object result = this.function.invoke(t);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
