/*
 * Forwards a Play Services task failure to a Kotlin Function1: onFailure rejects a null exception,
 * passes the exception to the function, and throws if the function returns null.
 */
package com.welvarel.firebase;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FailureListenerAdapter implements OnFailureListener {
    private final Function1 function;

    FailureListenerAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onFailure(Exception p0) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        Object result = function.invoke(p0);
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
