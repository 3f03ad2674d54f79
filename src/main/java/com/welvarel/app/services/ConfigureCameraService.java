/*
 * Runs a background service that works through a queue of camera configuration tasks one at a time
 * and stops itself once the chain ends. onCreate injects the queue and a CameraConfigurator
 * through the app component. The first onStartCommand keeps its intent and calls startQueue, which
 * subscribes to the recursive Completable from buildQueue. Each step peeks the head task,
 * configures it in configureCamera, removes it and then builds the next step. On completion or
 * error the kept wakeful intent is released and stopSelf is called, and onDestroy cancels any
 * chain still running.
 */
package com.welvarel.app.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.welvarel.app.OwlrApplication;
import com.welvarel.io.cameras.ConfigureCameraQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import rx.Completable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Manages the queue of cameras to be configured and removes them from the queue once they have
 * been configured.
 */
public final class ConfigureCameraService extends Service {
    /**
     * Set by the members injector during onCreate; getTaskQueue and buildQueue throw
     * UninitializedPropertyAccessException if they read it before that.
     */
    public ConfigureCameraQueue taskQueue;
    public CameraConfigurator configureCameraController;

    /**
     * Holds the first start intent this instance received. It is not cleared here, so each
     * instance starts only one queue run, and that intent's wake lock is released when the run
     * ends.
     */
    private Intent startIntent;

    /**
     * Starts as an empty subscription so that unsubscribe in startQueue and onDestroy is valid
     * before any run exists.
     */
    private Subscription subscription = rx.subscriptions.Subscriptions.empty();

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    public final ConfigureCameraQueue getTaskQueue() {
        ConfigureCameraQueue queue = taskQueue;
        if (queue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("taskQueue");
        }
        return queue;
    }

    @Override public void onCreate() {
        super.onCreate();
        // Inject all the dependencies into the service
        OwlrApplication.Companion
                .getInstance()
                .getComponent2().injectConfigureCameraService(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        timber.log.Timber.d("Start Configuring Cameras");

        // Start the Cameras configuration queue in the background
        if (startIntent == null) {
            startIntent = intent;
            startQueue();
        } else {
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }

        // START_REDELIVER_INTENT asks the system to restart the service with the last intent if it
        // is killed before stopping, so the queue run is started again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the in-flight chain so that no further tasks are configured or removed once the
        // service is gone.
        subscription.unsubscribe();
    }

    private final void startQueue() {
        // Force unsubscribe from previous service runs
        subscription.unsubscribe();
        // Run the queue and stop the service once the Queue has been DONE
        Completable queueCompletable = buildQueue();
        // The Kotlin function references go through adapters because this RxJava subscribe
        // overload takes an Action0 and an Action1.
        Function0 onComplete = new OnQueueCompleted(this);
        Action0 actionAdapter = new ActionAdapter(onComplete);
        Function1 onError = new OnQueueError(this);
        Action1 consumerAdapter = new ConsumerAdapter(onError);
        subscription = queueCompletable.subscribe(actionAdapter, consumerAdapter);
    }

    /**
     * Releases the wake lock held for the start intent before stopping, so the device can sleep
     * once the queue is done.
     */
    private final void onQueueCompleted() {
        if (startIntent != null) {
            WakefulBroadcastReceiver.completeWakefulIntent(startIntent);
        }
        this.stopSelf();
    }

    /**
     * The error itself is not used. As on completion, the wake lock is released and the service
     * stops, and any tasks not yet removed stay in the queue.
     */
    private final void onQueueError(Throwable error) {
        if (startIntent != null) {
            WakefulBroadcastReceiver.completeWakefulIntent(startIntent);
        }
        this.stopSelf();
    }

    /**
     * A single task's failure only gets its stack trace printed; configureCamera then swallows it
     * so that the run continues.
     */
    private final void onTaskError(Throwable error) {
        error.printStackTrace();
    }

    /**
     * Recursively builds a Completable that configures the first camera in the queue, removes it
     * from the queue and continues until no cameras are left.
     */
    private final Completable buildQueue() {
        ConfigureCameraQueue queue = taskQueue;
        if (queue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("taskQueue");
        }
        // Execute the first task in the queue and recursively continue while there are still
        // cameras to be configured
        Completable completable = queue.peek()
                .flatMapCompletable((Func1) new Func1<ConfigureCameraQueue.ConfigureCameraTask, Completable>() {
                    // Example with tasks A and B queued: A is configured and removed, and a fresh
                    // buildQueue peeks B. B is then configured and removed, and once a later peek
                    // emits null the chain completes and onQueueCompleted runs.
                    @Override public final Completable call(ConfigureCameraQueue.ConfigureCameraTask task) {
                        if (task == null)
                        { return Completable.complete(); } else
                        { return configureCamera(task).andThen(buildQueue()); }
                    }
                }).toCompletable();
        Intrinsics.checkExpressionValueIsNotNull(completable, "taskQueue.peek()\n       \u2026         .toCompletable()");
        return completable;
    }

    /**
     * A null task yields an already completed Completable, matching the null check in buildQueue.
     */
    private final Completable configureCamera(ConfigureCameraQueue.ConfigureCameraTask deviceToConfigure) {
        if (deviceToConfigure == null) {
            Completable complete = Completable.complete();
            Intrinsics.checkExpressionValueIsNotNull(complete, "Completable.complete()");
            return complete;
        } else { // Configure the camera and remove it from the task queue
            // onTaskError logs any configuration error, and onErrorComplete then turns it into
            // completion. The head task is therefore removed even when configuring it failed, so
            // one broken camera cannot stall the queue. Only a failure in the removal itself
            // reaches onQueueError.
            CameraConfigurator controller = configureCameraController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("configureCameraController");
            }
            // Configure the camera
            Completable configureCompletable = controller
                    .configure(deviceToConfigure);

            // Remove Camera from queue once finished configuring
            Completable result = configureCompletable
                    // Log any error during configuration
                    .doOnError(new ConsumerAdapter((Function1) new OnTaskError(this)))
                    .onErrorComplete()
                    // Remove the task from the queue
                    .andThen(Completable.fromCallable(new java.util.concurrent.Callable<Object>() { @Override public final Object call() throws java.io.IOException { ConfigureCameraQueue.getQueue(getTaskQueue()).remove(); return null; } }));

            Intrinsics.checkExpressionValueIsNotNull(result, "configureCameraControlle\u2026n { taskQueue.remove() })");
            return result;
        }
    }

    /**
     * Bound Kotlin reference to this service's onQueueCompleted; invoke returns Unit.INSTANCE so
     * that the non-null check in ActionAdapter passes.
     */
    static final class OnQueueCompleted extends FunctionReference implements Function0 {
        public final void onQueueCompleted() { ((ConfigureCameraService) this.receiver).onQueueCompleted(); }

        public OnQueueCompleted(ConfigureCameraService service) {
            super(0, service);
        }

        /**
         * Owner, name and signature describe the target method for Kotlin reflection; invoke does
         * not use them.
         */
        @Override public final KDeclarationContainer getOwner() { return Reflection.getOrCreateKotlinClass(ConfigureCameraService.class); }
        @Override public final String getName() { return "onQueueCompleted"; }
        @Override public final String getSignature() { return "onQueueCompleted()V"; }

        @Override
        public Object invoke() {
            onQueueCompleted();
            return Unit.INSTANCE;
        }
    }

    /**
     * Same pattern for onQueueError with one argument; a null throwable is rejected before it is
     * forwarded.
     */
    static final class OnQueueError extends FunctionReference implements Function1 {
        public final void onQueueError(Throwable error) {
            Intrinsics.checkParameterIsNotNull(error, "p1");
            ((ConfigureCameraService) this.receiver).onQueueError(error);
        }

        public OnQueueError(ConfigureCameraService service) {
            super(1, service);
        }

        @Override public final KDeclarationContainer getOwner() { return Reflection.getOrCreateKotlinClass(ConfigureCameraService.class); }
        @Override public final String getName() { return "onQueueError"; }
        @Override public final String getSignature() { return "onQueueError(Ljava/lang/Throwable;)V"; }

        @Override
        public Object invoke(Object p1) {
            onQueueError((Throwable) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Reference to onTaskError that doOnError in configureCamera calls for each failing task.
     */
    static final class OnTaskError extends FunctionReference implements Function1 {
        public final void onTaskError(Throwable error) {
            Intrinsics.checkParameterIsNotNull(error, "p1");
            ((ConfigureCameraService) this.receiver).onTaskError(error);
        }

        public OnTaskError(ConfigureCameraService service) {
            super(1, service);
        }

        @Override public final KDeclarationContainer getOwner() { return Reflection.getOrCreateKotlinClass(ConfigureCameraService.class); }
        @Override public final String getName() { return "onTaskError"; }
        @Override public final String getSignature() { return "onTaskError(Ljava/lang/Throwable;)V"; }

        @Override
        public Object invoke(Object p1) {
            onTaskError((Throwable) p1);
            return Unit.INSTANCE;
        }
    }
}
