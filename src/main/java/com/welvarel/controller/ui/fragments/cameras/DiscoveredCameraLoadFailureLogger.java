/*
 * Error callback for the long-lived discovered-camera stream in CameraListFragment, logging the
 * throwable through Timber at error level with a fixed message.
 */
package com.welvarel.controller.ui.fragments.cameras;

import rx.functions.Action1;

    final class DiscoveredCameraLoadFailureLogger<T> implements Action1<Throwable> {
        DiscoveredCameraLoadFailureLogger() {
        }

        public static final DiscoveredCameraLoadFailureLogger INSTANCE = new DiscoveredCameraLoadFailureLogger();

        @Override public final void call(Throwable throwable) {
            timber.log.Timber.e(throwable , "Failed to query Discovered Cameras");
        }
    }
