/*
 * Returns the builder it receives unchanged; showDialogUntilDismissed passes it to
 * createProgressDialog so no extra builder settings are applied.
 */
package com.welvarel.ui;

import android.support.v7.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityBuilderAction extends Lambda<AlertDialog.Builder> implements Function1<AlertDialog.Builder, AlertDialog.Builder> {
    public static final IdentityBuilderAction INSTANCE = new IdentityBuilderAction();

    @Override
    public final AlertDialog.Builder invoke(AlertDialog.Builder $receiver) {
        return $receiver;
    }

    public IdentityBuilderAction() {
        // Arity 1 matches the single builder argument.
        super(1);
    }
}
