/*
 * A do-nothing no-argument Kotlin function returning Unit, the default negative-button action in
 * ListDialogExt.
 */
package com.welvarel.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultNegativeAction extends Lambda implements Function0 {
    public static final DefaultNegativeAction INSTANCE = new DefaultNegativeAction();

    public final void ignore() {
    }

    DefaultNegativeAction() {
        // Arity 0 tells the Lambda base that invoke takes no argument.
        super(0);
    }

    @Override
    public Object invoke() {
        ignore();
        return Unit.INSTANCE;
    }
}
