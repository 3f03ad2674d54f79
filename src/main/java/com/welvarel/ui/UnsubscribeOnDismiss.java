/*
 * Builder transform that makes dismissing the dialog unsubscribe the given Subscriber;
 * showDialogOnSubscribe applies it to each child subscriber's progress dialog, so cancelling the
 * dialog stops the stream.
 */
package com.welvarel.ui;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import rx.Subscriber;

public final class UnsubscribeOnDismiss extends Lambda<AlertDialog.Builder> implements Function1<AlertDialog.Builder, AlertDialog.Builder> {
    final Subscriber subscriber;

    @Override
    public final AlertDialog.Builder invoke(AlertDialog.Builder $receiver) {
        // setOnDismissListener replaces any earlier dismiss listener on this builder, and the same
        // builder is returned for chaining.
        $receiver = $receiver.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                subscriber.unsubscribe();
            }
        });
        return $receiver;
    }

    public UnsubscribeOnDismiss(Subscriber subscriber) {
        super(1);
        this.subscriber = subscriber;
    }
}
