// Stand-in for firebase-jobdispatcher's com.firebase.jobdispatcher.GooglePlayDriver, which no
// registry here serves: instead of Play services it runs each job itself on the main looper at
// once (every trigger the app uses is NOW), in one instance per driver of the job's JobService
// attached to the application context. It keeps, per tag, what onStartJob answered and what
// jobFinished reported; a job finished with needsReschedule runs again after the retry
// strategy's initial backoff.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class GooglePlayDriver implements Driver {
    private static final Map<String, Boolean> startResults = new HashMap<>();
    private static final Map<String, Boolean> finishResults = new HashMap<>();
    private final Map<Class<?>, JobService> services = new HashMap<>();
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    /** What onStartJob answered for the last run of the tag (true: work goes on), or null. */
    public static synchronized Boolean getStartResult(String tag) {
        return startResults.get(tag);
    }

    /** The needsReschedule that jobFinished reported for the last run of the tag, or null. */
    public static synchronized Boolean getFinishResult(String tag) {
        return finishResults.get(tag);
    }

    @Override
    public int schedule(Job job) {
        run(job, 0L);
        // Always answers success (0); nothing in this stub can refuse a job.
        return 0;
    }

    private void run(final Job job, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            JobService service;
            synchronized (GooglePlayDriver.class) {
                service = services.get(job.service);
                if (service == null) {
                    try {
                        service = job.service.getConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create " + job.service.getName(), e);
                    }
                    service.attach(context, this);
                    services.put(job.service, service);
                    service.onCreate();
                }
                finishResults.remove(job.getTag());
            }
            boolean result = service.onStartJob(job);
            synchronized (GooglePlayDriver.class) {
                startResults.put(job.getTag(), result);
            }
        }, delayMillis);
    }

    void finished(JobParameters job, boolean needsReschedule) {
        synchronized (GooglePlayDriver.class) {
            finishResults.put(job.getTag(), needsReschedule);
        }
        if (needsReschedule) {
            // Every retry waits the initial backoff, while the library's exponential strategy
            // lengthens the wait on each retry.
            run((Job) job, ((Job) job).retryStrategy.initialBackoffSeconds * 1000L);
        }
    }
}
