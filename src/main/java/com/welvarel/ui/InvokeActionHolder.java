/*
 * Same Function0-to-Action0 adaptation; showDialogUntilDismissed runs it through doOnTerminate so
 * the dialog is dismissed on completion or error.
 */
package com.welvarel.ui;

import kotlin.jvm.functions.Function0;

import rx.functions.Action0;

final class InvokeActionHolder implements Action0 {
    private final Function0<?> action;

    @Override
    public final void call() {
        this.action.invoke();
    }

    InvokeActionHolder(Function0<?> action) {
        this.action = action;
    }
}
