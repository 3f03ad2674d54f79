/*
 * Lets a Kotlin Function1 act as an RxJava Action1: call passes the item through and throws if the
 * function returns null, so wrapped functions must return Unit.
 */
package com.welvarel.app.services;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class ConsumerAdapter implements Action1 {
    @Override
    public final void call(Object t1) {
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(t1), "invoke(...)");
    }

    ConsumerAdapter(Function1 function) {
        super();
        this.function = function;
    }

    private final Function1 function;
}
