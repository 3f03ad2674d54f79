/*
 * Public adapter that runs a Kotlin one-argument function as an RxJava 1 Action1, discarding its
 * result but throwing if that result is null.
 */
package com.welvarel.firebase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class Action1Bridge implements Action1 {
    private final Function1 function;

    public Action1Bridge(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object t) {
        Object result = this.function.invoke(t);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
