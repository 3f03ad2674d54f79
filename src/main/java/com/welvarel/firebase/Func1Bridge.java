/*
 * Public adapter that lets a Kotlin Function1 act as an RxJava 1 Func1; results pass through
 * unchecked, so null is allowed.
 */
package com.welvarel.firebase;

import kotlin.jvm.functions.Function1;
import rx.functions.Func1;

public final class Func1Bridge implements Func1 {
    private final Function1 function;

    public Func1Bridge(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object call(Object t) {
        return this.function.invoke(t);
    }
}
