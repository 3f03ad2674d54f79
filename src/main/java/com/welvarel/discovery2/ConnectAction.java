package com.welvarel.discovery2;

import rx.functions.Action0;
import rx.observables.ConnectableObservable;

/**
 * Connects the connectable probe schedule, which starts the sends once the reply stream is
 * subscribed.
 */
final class ConnectAction implements Action0 {
    final ConnectableObservable connectable;

    @Override
    public final void call() {
        // Starts the shared source. Subscribers attached afterwards miss what was already emitted.
        this.connectable.connect();
    }

    ConnectAction(ConnectableObservable connectable) {
        this.connectable = connectable;
    }
}
