/*
 * A do-nothing one-argument function returning Unit, the default negative-button handler in
 * AlertDialogExt.
 */
package com.welvarel.ui;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DefaultNegativeHandler extends Lambda implements Function1 {
    public static final DefaultNegativeHandler INSTANCE = new DefaultNegativeHandler();

    public final void ignoreDialog(Dialog $receiver) {
    }

    DefaultNegativeHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast makes a non-Dialog argument throw ClassCastException, while null passes
        // through.
        ignoreDialog((Dialog) obj);
        return Unit.INSTANCE;
    }
}
