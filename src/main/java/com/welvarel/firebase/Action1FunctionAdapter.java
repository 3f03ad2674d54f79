/*
 * Package-private wrapper that exposes a Kotlin Function1 as an RxJava 1 Action1; each call
 * invokes the function and throws if it yields null.
 */
package com.welvarel.firebase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

final class Action1FunctionAdapter implements Action1 {
    private final Function1 function;

    Action1FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object t) {
        Object result = this.function.invoke(t);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
