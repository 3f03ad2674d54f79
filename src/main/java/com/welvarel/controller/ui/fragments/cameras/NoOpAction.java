/*
 * Action that does nothing, shared through INSTANCE where an Rx completion callback is required.
 */
package com.welvarel.controller.ui.fragments.cameras;

import rx.functions.Action0;

    final class NoOpAction implements Action0 {

        NoOpAction() {
        }

        public static final NoOpAction INSTANCE = new NoOpAction();

        @Override public final void call() {
        }
    }
