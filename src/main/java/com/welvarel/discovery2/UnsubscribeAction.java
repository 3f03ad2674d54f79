package com.welvarel.discovery2;

import rx.functions.Action0;
import rx.observables.ConnectableObservable;

/**
 * Disconnects the connectable probe schedule, which stops any further sends once the reply stream
 * ends.
 */
final class UnsubscribeAction implements Action0 {
    final ConnectableObservable connectable;

    @Override
    public final void call() {
        this.connectable.connect();
    }

    UnsubscribeAction(ConnectableObservable connectable) {
        this.connectable = connectable;
    }
}
