/*
 * A do-nothing one-argument Kotlin function returning Unit, the default list-item click handler in
 * ListDialogExt.
 */
package com.welvarel.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DefaultListClickHandler extends Lambda implements Function1 {
    public static final DefaultListClickHandler INSTANCE = new DefaultListClickHandler();

    public final void ignoreIndex(int i) {
    }

    DefaultListClickHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number; a null one throws here.
        ignoreIndex(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
