/*
 * Error callback for the one-shot camera reload that precedes scrolling to a camera, logging
 * through Timber at error level with a fixed message.
 */
package com.welvarel.controller.ui.fragments.cameras;

import rx.functions.Action1;

    final class DiscoveredCameraQueryFailureLogger<T> implements Action1<Throwable> {
        DiscoveredCameraQueryFailureLogger() {
        }

        public static final DiscoveredCameraQueryFailureLogger INSTANCE = new DiscoveredCameraQueryFailureLogger();

        @Override public final void call(Throwable throwable) {
            timber.log.Timber.e(throwable , "Failed to query Discovered Cameras");
        }
    }
