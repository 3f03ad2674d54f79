/*
 * On dismiss, unsubscribes the Subscription captured at construction; showDialogUntilDismissed
 * installs it so dismissing the progress dialog cancels the Completable subscription.
 */
package com.welvarel.ui;

import android.content.DialogInterface;

import rx.Subscription;

final class DismissListenerAdapter implements DialogInterface.OnDismissListener {
    final Subscription subscriber;

    @Override
    public final void onDismiss(DialogInterface it) {
        subscriber.unsubscribe();
    }

    DismissListenerAdapter(Subscription subscription) {
        this.subscriber = subscription;
    }
}
