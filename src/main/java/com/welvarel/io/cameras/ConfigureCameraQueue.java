/*
 * Keeps a persistent queue of camera-configuration tasks, each naming one discovered camera by id,
 * and makes sure the configuration service runs while tasks wait. Adding a task writes it to the
 * tape2 ObjectQueue and then starts the service in the foreground. Building the queue does the
 * same start when entries already exist. Consumers read the head lazily through peek and can drop
 * everything with clearQueue.
 */
package com.welvarel.io.cameras;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.welvarel.app.services.ConfigureCameraService;
import com.squareup.tape2.ObjectQueue;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class ConfigureCameraQueue {

    /**
     * Value type compared only by camera id, so two tasks for the same camera are equal even if
     * they were queued separately.
     */
    public static final class ConfigureCameraTask {
        private final String discoveredCameraId;

        public ConfigureCameraTask(String discoveredCameraId) {
            Intrinsics.checkParameterIsNotNull(discoveredCameraId, "discoveredCameraId");
            this.discoveredCameraId = discoveredCameraId;
        }

        public final String getDiscoveredCameraId() {
            return this.discoveredCameraId;
        }

        public boolean equals(Object other) {
            if(this != other) {
                if(other instanceof ConfigureCameraQueue.ConfigureCameraTask) {
                    ConfigureCameraQueue.ConfigureCameraTask task = (ConfigureCameraQueue.ConfigureCameraTask)other;
                    if(Intrinsics.areEqual(this.discoveredCameraId, task.discoveredCameraId)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Consistent with equals: equal ids give equal hashes; the 0 branch covers a null id,
         * which the constructor otherwise rejects.
         */
        public int hashCode() {
            String id = this.discoveredCameraId;
            return id != null?id.hashCode():0;
        }

        public String toString() {
            return "ConfigureCameraTask(discoveredCameraId=" + this.discoveredCameraId + ")";
        }
    }

    private final ObjectQueue<ConfigureCameraQueue.ConfigureCameraTask> queue;
    private final Context context;
    public static final ConfigureCameraQueue.Companion Companion = new ConfigureCameraQueue.Companion((DefaultConstructorMarker)null);

    public ConfigureCameraQueue(ObjectQueue<ConfigureCameraQueue.ConfigureCameraTask> queue, Context context) {
        Intrinsics.checkParameterIsNotNull(queue, "queue");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.queue = queue;
        this.context = context;
        // pending tasks left from a previous run restart the service
        if(this.queue.size() > 0) {
            this.startConfigureService();
        }

    }

    /**
     * ContextCompat uses startForegroundService on Android versions that need it and plain
     * startService otherwise; if the service is already running, this delivers another start
     * intent rather than creating a second instance.
     */
    private final void startConfigureService() {
        Intent serviceIntent = new Intent(this.context, ConfigureCameraService.class);
        ContextCompat.startForegroundService(this.context, serviceIntent);
    }

    /**
     * The entry is added before the service starts so the service can find it; if add throws
     * IOException, the service is not started.
     */
    public final void enqueue(ConfigureCameraQueue.ConfigureCameraTask entry) throws IOException {
        Intrinsics.checkParameterIsNotNull(entry, "entry");
        this.queue.add(entry);
        this.startConfigureService();
    }

    /**
     * fromCallable defers the read until subscription and reports an IOException from the queue as
     * onError; the head entry is returned without being removed.
     */
    public final Observable<ConfigureCameraQueue.ConfigureCameraTask> peek() {
        Observable call = Observable.fromCallable((Callable)(new Callable() {
            @Override
            public Object call() throws IOException {
                return this.peek();
            }

            public final ConfigureCameraQueue.ConfigureCameraTask peek() throws IOException {
                return (ConfigureCameraQueue.ConfigureCameraTask)ConfigureCameraQueue.this.queue.peek();
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(call, "Observable.fromCallable { queue.peek() }");
        return call;
    }

    /**
     * Removes every pending entry; a running service is not stopped here.
     */
    public final void clearQueue() throws IOException {
        this.queue.clear();
    }

    public static final ObjectQueue getQueue(ConfigureCameraQueue $this) {
        return $this.queue;
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
