/*
 * Lets a Kotlin Function0 serve as an RxJava Action0: call invokes it and throws if the result is
 * null, so wrapped functions must return Unit.
 */
package com.welvarel.app.services;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action0;

final class ActionAdapter implements Action0 {
    @Override
    public final void call() {
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(), "invoke(...)");
    }

    ActionAdapter(Function0 function) {
        super();
        this.function = function;
    }

    private final Function0 function;
}
