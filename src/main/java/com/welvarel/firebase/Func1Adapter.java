/*
 * Exposes a Kotlin Function1 as an RxJava 1 Func1 and returns the function's result unchanged,
 * null included.
 */
package com.welvarel.firebase;

import kotlin.jvm.functions.Function1;
import rx.functions.Func1;

final class Func1Adapter implements Func1 {
    private final Function1 function;

    Func1Adapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object call(Object t) {
        return this.function.invoke(t);
    }
}
