/*
 * Builds AppCompat alert dialogs from resource ids for a view attached to a window, with up to
 * three buttons whose handlers receive the dialog itself. showAlertDialog builds, adds buttons and
 * shows at once, while buildDialog builds from mask-selected arguments and returns the dialog
 * unshown. Both return null instead of a dialog when the view is null or has no window token, so
 * callers must handle null. A button is added only when its text id is non-null.
 */
package com.welvarel.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Or I should say AppCompat Alert Dialog
 */
public final class AlertDialogExt {
    /**
     * Each set bit in mask replaces one argument before delegating: 4 message, 8 positive text, 32
     * neutral text, 128 negative text, 512 dismiss listener and 1024 icon become null, while 16,
     * 64 and 256 swap in the do-nothing handlers; marker is not read. For example mask 12 (4+8)
     * drops the message and the positive button.
     */
    public static /* synthetic */ AlertDialog showAlertDialog$default(View view, int titleResId, Integer messageResId, Integer positiveResId, Function1 positiveClickListener, Integer neutralResId, Function1 neutralClickListener, Integer negativeResId, Function1 negativeClickListener, DialogInterface.OnDismissListener dismissListener, Integer iconResId, int mask, Object marker) {
        return showAlertDialog(view, titleResId, (mask & 4) != 0 ? (Integer) null : messageResId, (mask & 8) != 0 ? (Integer) null : positiveResId, (mask & 16) != 0 ? (Function1) DefaultPositiveHandler.INSTANCE : positiveClickListener, (mask & 32) != 0 ? (Integer) null : neutralResId, (mask & 64) != 0 ? (Function1) DefaultNeutralHandler.INSTANCE : neutralClickListener, (mask & 128) != 0 ? (Integer) null : negativeResId, (mask & 256) != 0 ? (Function1) DefaultNegativeHandler.INSTANCE : negativeClickListener, (mask & 512) != 0 ? (DialogInterface.OnDismissListener) null : dismissListener, (mask & 1024) != 0 ? (Integer) null : iconResId);
    }

    /**
     * This function should be called in a lifecycle callback to ensure that there is a view attached to a window. If the view is null or not attached
     * this method will return null and produce no visible dialog
     * @param titleResId
     * @param messageResId
     * @param dismissListener
     * @param iconResId
     */
    public static final AlertDialog showAlertDialog(View view, int titleResId, Integer messageResId, Integer positiveResId, final Function1<? super Dialog, Unit> positiveClickListener, Integer neutralResId, final Function1<? super Dialog, Unit> neutralClickListener, Integer negativeResId, final Function1<? super Dialog, Unit> negativeClickListener, DialogInterface.OnDismissListener dismissListener, Integer iconResId) {
        // A null window token means the view is not attached, so there is nowhere to show the
        // dialog.
        if (view == null || view.getWindowToken() == null) {
            return null;
        }
        Context context = view.getContext();
        if (context != null) {
            // The title is always set, and a cancelled dialog is also dismissed, which reaches the
            // dismiss listener.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context).setCancelable(true).setTitle(titleResId);
            if (dismissListener != null) {
                dialogBuilder.setOnDismissListener(dismissListener);
            }
            if (messageResId != null) {
                dialogBuilder.setMessage(messageResId.intValue());
            }
            if (iconResId != null) {
                // The id goes to setView, which inflates it as a layout for the dialog's content
                // area.
                dialogBuilder.setView(iconResId.intValue());
            }
            // Buttons are attached to the created dialog rather than the builder, so each listener
            // can capture this final reference.
            final AlertDialog dialog = dialogBuilder.create();
            if (positiveResId != null) {
                // getString drops styled spans from this label, while the neutral and negative
                // labels use getText, which keeps them.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(positiveResId.intValue()), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // The listener gets the AlertDialog, not the DialogInterface argument, and
                        // must be non-null whenever positiveResId is given.
                        positiveClickListener.invoke(dialog);
                    }
                });
            }
            if (neutralResId != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, context.getText(neutralResId.intValue()), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        neutralClickListener.invoke(dialog);
                    }
                });
            }
            if (negativeResId != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getText(negativeResId.intValue()), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        negativeClickListener.invoke(dialog);
                    }
                });
            }
            // Shown here, so a non-null result is already visible.
            dialog.show();
            return dialog;
        }
        return null;
    }

    /**
     * Builds the dialog of showAlertDialog$default (same arguments and mask bits) with the layout
     * viewResId as its content in place of the icon, and leaves showing it to the caller.
     */
    public static AlertDialog buildDialog(View view, int titleResId, Integer messageResId, Integer positiveResId, Function1 positiveClickListener, Integer neutralResId, Function1 neutralClickListener, Integer negativeResId, Function1 negativeClickListener, DialogInterface.OnDismissListener dismissListener, Integer viewResId, int mask, Object marker) {
        // Same attachment check as showAlertDialog, but the view's context is not checked for
        // null.
        if (view == null || view.getWindowToken() == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext()).setCancelable(true).setTitle(titleResId);
        // A set mask bit discards its argument even when one was passed, matching
        // showAlertDialog$default.
        if ((mask & 4) == 0 && messageResId != null) builder.setMessage(messageResId.intValue());
        if ((mask & 512) == 0 && dismissListener != null) builder.setOnDismissListener(dismissListener);
        if ((mask & 1024) == 0 && viewResId != null) builder.setView(viewResId.intValue());
        AlertDialog dialog = builder.create();
        // Buttons are added after create() in positive, neutral, negative order; a set text bit
        // means no button, and a set handler bit installs the do-nothing handler.
        addButton(dialog, DialogInterface.BUTTON_POSITIVE, (mask & 8) != 0 ? null : positiveResId, (mask & 16) != 0 ? DefaultPositiveHandler.INSTANCE : positiveClickListener);
        addButton(dialog, DialogInterface.BUTTON_NEUTRAL, (mask & 32) != 0 ? null : neutralResId, (mask & 64) != 0 ? DefaultNeutralHandler.INSTANCE : neutralClickListener);
        addButton(dialog, DialogInterface.BUTTON_NEGATIVE, (mask & 128) != 0 ? null : negativeResId, (mask & 256) != 0 ? DefaultNegativeHandler.INSTANCE : negativeClickListener);
        return dialog;
    }

    private static void addButton(final AlertDialog dialog, int which, Integer textResId, final Function1 clickListener) {
        // Without a label id no button is added, so the listener is ignored and may be null.
        if (textResId == null) return;
        dialog.setButton(which, dialog.getContext().getText(textResId.intValue()), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Calls the listener with the captured AlertDialog; the click's DialogInterface
                // and index are unused.
                clickListener.invoke(dialog);
            }
        });
    }
}
