/*
 * Completion callback that does nothing; UiQueue passes it when subscribing to queued UI work.
 */
package com.welvarel.controller.ui.activities.setup;

import rx.functions.Action0;

final class NoOpAction implements Action0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
    }

    @Override
    public final void call() {
    }
}
