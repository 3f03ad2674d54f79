/*
 * Runs queued UI actions only while switched on. Actions added while paused wait in a list and are
 * started in order once running turns true. Switching off unsubscribes every action already
 * started.
 */
package com.welvarel.controller.ui.activities.setup;

import java.util.Iterator;
import java.util.LinkedList;

import rx.Completable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Manages queuing of completables that modify system views so they have a chance to not crash because
 * of a recent state loss.
 */
public final class UiQueue {

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final LinkedList<Completable> pending = new LinkedList<>();
    private boolean running;

    public final boolean isRunning() {
        return running;
    }

    public final void setRunning(boolean value) {
        // Repeated calls with the same value do nothing, so onStart and onResume can both turn the
        // queue on.
        if (running == value) return;
        running = value;

        // Clearing unsubscribes actions still in flight but keeps the composite usable for later
        // additions.
        if (!running) subscriptions.clear();

        if (running) drainPending();
    }


    public final void enqueue(Completable completable) {
        pending.add(completable);
        drainPending();
    }

    private void drainPending() {
        Iterator iterator;
        if (!running) return;

        synchronized (pending) {
            iterator = pending.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    return;
                }

                // Rechecked for each item, so a pause during draining leaves the remaining actions
                // pending.
                if (!running) return;

                Completable nextCompletable = (Completable) iterator.next();
                // Removed before subscribing, so each action is started at most once.
                iterator.remove();

                // Subscribes on the main thread; completion is ignored and errors go to the
                // logger.
                Subscription subscription = nextCompletable.subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(NoOpAction.INSTANCE, UiQueueErrorLogger.INSTANCE);
                subscriptions.add(subscription);
            }
        }
    }
}
