/*
 * Adapts a Kotlin Function0 to an RxJava Action0, discarding its result; showDialogOnSubscribe
 * passes it to Subscriptions.create to dismiss the dialog on unsubscribe.
 */
package com.welvarel.ui;

import kotlin.jvm.functions.Function0;

import rx.functions.Action0;

public final class InvokeActionAdapter implements Action0 {
    private final Function0<?> action;

    @Override
    public final void call() {
        this.action.invoke();
    }

    public InvokeActionAdapter(Function0<?> action) {
        this.action = action;
    }
}
