/*
 * A bound, zero-argument function reference to RxDialogExt.dismissSafely whose receiver is the
 * dialog passed in; showDialogOnSubscribe wraps it so unsubscribing dismisses the progress dialog.
 */
package com.welvarel.ui;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class DismissSafelyAction extends FunctionReference implements Function0 {
    @Override
    public final KDeclarationContainer getOwner() {
        // Owner, name and JVM signature describe the referenced function to Kotlin reflection and
        // do not affect invoke.
        return Reflection.getOrCreateKotlinPackage(RxDialogExt.class, "core_release");
    }

    @Override
    public final String getName() {
        return "dismissSafely";
    }

    @Override
    public final String getSignature() {
        return "dismissSafely(Landroid/app/Dialog;)V";
    }

    public final void dismiss() {
        RxDialogExt.dismissSafely((Dialog) receiver);
    }

    public DismissSafelyAction(Dialog dialog) {
        // The dialog may be null, in which case dismissSafely does nothing.
        super(0, dialog);
    }

    @Override
    public Object invoke() {
        dismiss();
        return Unit.INSTANCE;
    }
}
