/*
 * Keeps a single stateless instance in IGNORE_ERROR. Because call does nothing, errors reaching it
 * leave no trace, and the subscription simply ends.
 */
package com.welvarel.controller.ui.activities.player;

import rx.functions.Action1;

// Swallows errors from the settings menu action.
final class IgnoreError<T> implements Action1<Throwable> {
    public static final IgnoreError IGNORE_ERROR;
    
    @Override
    public final void call(Throwable e) {}
    
    static {
        IgnoreError instance = new IgnoreError();
        IGNORE_ERROR = instance;
    }
}
