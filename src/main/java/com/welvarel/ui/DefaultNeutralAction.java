/*
 * A do-nothing no-argument Kotlin function returning Unit, the default neutral-button action in
 * ListDialogExt.
 */
package com.welvarel.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultNeutralAction extends Lambda implements Function0 {
    public static final DefaultNeutralAction INSTANCE = new DefaultNeutralAction();

    public final void ignore() {
    }

    DefaultNeutralAction() {
        // Arity 0 tells the Lambda base that invoke takes no argument.
        super(0);
    }

    @Override
    public Object invoke() {
        ignore();
        return Unit.INSTANCE;
    }
}
