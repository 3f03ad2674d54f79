/*
 * Builds and shows an AppCompat dialog listing items from a ListAdapter, with an optional message
 * and up to three buttons, for a view attached to a window. Button handlers take no arguments, and
 * the list handler receives the clicked item's position as an Integer. Buttons are set on the
 * builder, and builder.show() both creates and displays the dialog, so a non-null result is
 * already visible.
 */
package com.welvarel.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListDialogExt {
    /**
     * Set mask bits swap arguments for defaults: 4, 8, 32, 128, 512 and 1024 give a null message,
     * button labels, dismiss listener and adapter, while 16, 64, 256 and 2048 give do-nothing
     * handlers; marker is unused. For example mask 2048 keeps everything but ignores list clicks.
     */
    public static /* synthetic */ AlertDialog showListDialog$default(View view, int titleResId, Integer messageResId, Integer positiveResId, Function0 positiveClickListener, Integer neutralResId, Function0 neutralClickListener, Integer negativeResId, Function0 negativeClickListener, DialogInterface.OnDismissListener dismissListener, ListAdapter listAdapter, Function1 listOnClickListener, int mask, Object marker) {
        return showListDialog(view, titleResId, (mask & 4) != 0 ? (Integer) null : messageResId, (mask & 8) != 0 ? (Integer) null : positiveResId, (mask & 16) != 0 ? (Function0) DefaultPositiveAction.INSTANCE : positiveClickListener, (mask & 32) != 0 ? (Integer) null : neutralResId, (mask & 64) != 0 ? (Function0) DefaultNeutralAction.INSTANCE : neutralClickListener, (mask & 128) != 0 ? (Integer) null : negativeResId, (mask & 256) != 0 ? (Function0) DefaultNegativeAction.INSTANCE : negativeClickListener, (mask & 512) != 0 ? (DialogInterface.OnDismissListener) null : dismissListener, (mask & 1024) != 0 ? (ListAdapter) null : listAdapter, (mask & 2048) != 0 ? (Function1) DefaultListClickHandler.INSTANCE : listOnClickListener);
    }

    /**
     * Returns null if the view is null or if the view is not attached to a window
     */
    public static final AlertDialog showListDialog(View receiver, int titleResId, Integer messageResId, Integer positiveResId, final Function0<Unit> positiveClickListener, Integer neutralResId, final Function0<Unit> neutralClickListener, Integer negativeResId, final Function0<Unit> negativeClickListener, DialogInterface.OnDismissListener dismissListener, ListAdapter adapter, final Function1<? super Integer, Unit> listOnClickListener) {
        // Without a window token the view is detached, and null is returned before anything is
        // built.
        if (receiver == null || receiver.getWindowToken() == null) {
            return null;
        }
        Context context = receiver.getContext();
        if (context != null) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context).setCancelable(true).setTitle(titleResId);
            if (positiveResId != null) {
                // Builder setters return the same builder, so reassigning keeps one chain; the
                // handler must be non-null when positiveResId is given.
                dialogBuilder = dialogBuilder.setPositiveButton(positiveResId.intValue(), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        positiveClickListener.invoke();
                    }
                });
            }
            if (neutralResId != null) {
                dialogBuilder = dialogBuilder.setNeutralButton(neutralResId.intValue(), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        neutralClickListener.invoke();
                    }
                });
            }
            if (negativeResId != null) {
                dialogBuilder = dialogBuilder.setNegativeButton(negativeResId.intValue(), new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        negativeClickListener.invoke();
                    }
                });
            }
            // Cancelling, as well as button and list clicks, ends in dismissal, which reaches this
            // listener.
            if (dismissListener != null) {
                dialogBuilder.setOnDismissListener(dismissListener);
            }
            if (messageResId != null) {
                dialogBuilder.setMessage(messageResId.intValue());
            }
            // Item clicks dismiss the dialog and pass the clicked position i, boxed as an Integer,
            // to the list handler, which must be non-null.
            dialogBuilder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    listOnClickListener.invoke(Integer.valueOf(i));
                }
            });
            return dialogBuilder.show();
        }
        return null;
    }
}
