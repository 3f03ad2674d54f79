/*
 * Declares a camera discovery source that emits each camera it finds as an Observable stream, and
 * holds one scheduler that the discovery classes here share for per-device work.
 */
package com.welvarel.discovery2;

import com.welvarel.data.DiscoveredCamera;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public interface CameraDiscovery {

    Companion companion = Companion.instance;

    String getName();

    Observable<DiscoveredCamera> discoverCameras();

    final class Companion {
        static final CameraDiscovery.Companion instance = new CameraDiscovery.Companion();
        private static final Scheduler arpScheduler;

        public final Scheduler getArpScheduler() {
            return arpScheduler;
        }

        static {
            // A single-thread executor, so every task scheduled on it runs one at a time, in the
            // order it was submitted.
            arpScheduler = Schedulers.from((Executor) Executors.newSingleThreadScheduledExecutor());
        }

        private Companion() {
        }
    }
}
