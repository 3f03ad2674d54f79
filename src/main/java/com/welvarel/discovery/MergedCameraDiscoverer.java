/*
 * Runs every configured camera finder and combines their results into one stream without repeated
 * cameras. discover hands a FinderIterator to Observable.create; each step emits finder i's stream
 * with its subscription delayed by 2·i seconds, and once the index passes the list end it
 * completes. Observable.merge subscribes to these inner streams as they arrive, and distinct keyed
 * by CameraIdSelector drops any camera whose ID was already emitted. With three finders the delays
 * are 0, 2 and 4 seconds; with none, the stream completes empty.
 */
package com.welvarel.discovery;

import com.welvarel.data.DiscoveredCamera;
import com.welvarel.discovery2.CameraDiscovery;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;

public final class MergedCameraDiscoverer implements CameraDiscoverer {
    /**
     * Key function for distinct; of two cameras with equal getCameraId, only the first to arrive
     * is passed on.
     */
    static final class CameraIdSelector implements rx.functions.Func1 {
        public static final CameraIdSelector INSTANCE = new CameraIdSelector();

        @Override
        public Object call(Object o) {
            return cameraIdOf((DiscoveredCamera) o);
        }

        public final String cameraIdOf(DiscoveredCamera discoveredCamera) {
            return discoveredCamera.getCameraId();
        }
    }

    /**
     * State is the index of the next finder to emit, starting from initialState and advanced by
     * emitFinder's return value.
     */
    public static final class FinderIterator extends rx.observables.SyncOnSubscribe {
        // Delays each finder's subscription by two seconds per position in the list.
        static final class FinderDelay implements rx.functions.Func0 {
            final long startIndex;

            @Override
            public Object call() {
                return delay();
            }

            public final Observable delay() {
                // Example: the finder at index 3 is subscribed only after a 6 second timer fires.
                return Observable.timer(this.startIndex * ((long) 2), TimeUnit.SECONDS);
            }

            FinderDelay(long index) {
                this.startIndex = index;
            }
        }

        private final List<CameraDiscovery> finders;

        @Override
        public Object next(Object state, Observer observer) {
            return emitFinder(((Number) state).longValue(), observer);
        }

        @Override
        public Object generateState() {
            return initialState();
        }

        protected Long initialState() {
            return 0L;
        }

        public final List<CameraDiscovery> getFinders() {
            return this.finders;
        }

        public FinderIterator(List<? extends CameraDiscovery> finders) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(finders, "finders");
            this.finders = (List<CameraDiscovery>) finders;
        }


        /**
         * Called once per step; each call either emits one finder's stream or completes the
         * observer. With two finders, the steps with index 0 and 1 emit and the step with index 2
         * completes.
         */
        protected Long emitFinder(final long index, Observer<? super Observable<DiscoveredCamera>> observer) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(observer, "observer");
            // isDone both tests for the end and signals onCompleted as a side effect.
            class ReachedEnd extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                ReachedEnd() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    return isDone();
                }

                public final boolean isDone() {
                    boolean z;
                    if (index >= ((long) getFinders().size())) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z) {
                        observer.onCompleted();
                    }
                    return z;
                }
            }

            final ReachedEnd check = new ReachedEnd();
            boolean done = check.isDone();
            if (!done) {
                try {
                    // The finder's discoverCameras is called now, but the returned stream is not
                    // subscribed until FinderDelay's timer fires.
                    observer.onNext((Observable<DiscoveredCamera>) getFinders().get((int) index).discoverCameras().delaySubscription(new FinderDelay(index)));
                } catch (Throwable th) {
                    // A failure building the stream becomes onError carrying the index, unless Rx
                    // treats it as fatal and rethrows it.
                    rx.exceptions.Exceptions.throwOrReport(th, observer, Long.valueOf(index));
                }
            }
            // Checked once per step, as a second check at the end would complete the observer
            // again.
            if (!done) {
                return index + 1;
            }
            return index;
        }
    }

    /**
     * The list order sets each finder's start delay.
     */
    private final List<CameraDiscovery> finders;

    public MergedCameraDiscoverer(List<? extends CameraDiscovery> webCamFinders) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(webCamFinders, "webCamFinders");
        this.finders = (List<CameraDiscovery>) webCamFinders;
    }

    @Override
    public Observable<DiscoveredCamera> discover() {
        // Each discover call builds a fresh pipeline, so distinct's set of seen IDs starts empty
        // for every subscription.
        Observable merged = Observable.merge(Observable.create((rx.observables.SyncOnSubscribe) new FinderIterator(this.finders))).distinct((rx.functions.Func1) CameraIdSelector.INSTANCE);
        // The string only labels Kotlin's null check.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(merged, "Observable.merge(finders\u2026.distinct { it.cameraId }");
        return merged;
    }
}
