/*
 * Runs jobs scheduled with the Firebase job dispatcher; only mute jobs do work. A mute job
 * computes how much of the requested mute remains and asks the service manager to mute the
 * device's notifications for that many minutes. It reports completion through jobFinished. Each
 * running mute is kept in pendingMuteJobs under a key built from its extras, so onStopJob can find
 * and unsubscribe it.
 */
package com.welvarel.controller.app.service;

import android.os.Bundle;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.welvarel.AppHelpersKt;

import java.io.IOException;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

/**
 * Runs the scheduled jobs.
 */
public final class OwlrJobService extends JobService {
    public static final Companion2 companion = new Companion2((kotlin.jvm.internal.DefaultConstructorMarker)null);
    /**
     * Subscriptions of mute jobs in flight, keyed by MuteJobTags; entries are removed only in
     * onStopJob.
     */
    private final Map<String, Subscription> pendingMuteJobs = new LinkedHashMap<>();

    /**
     * Starts the job with the given tag; returns true while its work continues in the background.
     */
    @Override
    public boolean onStartJob(JobParameters job) {
        Intrinsics.checkParameterIsNotNull(job, "job");
        timber.log.Timber.i("Starting Job: " + job);
        String tag = job.getTag();
        // The switch on the tag's hash is followed by equals because different strings can share a
        // hash; an unmatched tag falls through to the exception.
        switch(tag.hashCode()) {
            case 867216905:
                if(tag.equals("mute-job")) {
                    return this.startMuteJob(job);
                }
                break;
            case 1726303269:
                if(tag.equals("wifi-scan-job")) {
                    // The wifi-scan job does no work here; returning false tells the dispatcher it
                    // is already finished.
                    return false;
                }
        }

        throw new UnsupportedOperationException("Job " + job.getTag() + " not implemented");
    }

    /**
     * Stops the job with the given tag and cancels its pending work.
     */
    @Override
    public boolean onStopJob(JobParameters job) {
        Intrinsics.checkParameterIsNotNull(job, "job");
        timber.log.Timber.i("Stopping Job: " + job);
        Subscription pendingSubscription;
        String tag = job.getTag();
        switch(tag.hashCode()) {
            case 867216905:
                if(tag.equals("mute-job")) {
                    // The key is rebuilt from the same extras used at start, so it matches the
                    // entry stored by startMuteJob; returning false asks the dispatcher not to
                    // reschedule.
                    pendingSubscription = this.pendingMuteJobs.remove(MuteJobTags.getMuteJobTag(job));
                    if(pendingSubscription != null) {
                        pendingSubscription.unsubscribe();
                    }

                    return false;
                }
                break;
            case 1726303269:
                if(tag.equals("wifi-scan-job")) {
                    pendingSubscription = this.pendingMuteJobs.remove(job.getTag());
                    if(pendingSubscription != null) {
                        pendingSubscription.unsubscribe();
                    }

                    return false;
                }
        }

        throw new UnsupportedOperationException("Job " + job.getTag() + " not implemented");
    }

    public final boolean startMuteJob(final JobParameters jobParameters) {
        Intrinsics.checkParameterIsNotNull(jobParameters, "jobParameters");
        Bundle bundle = jobParameters.getExtras();
        // Without extras there is nothing to mute, and false ends the job immediately.
        if(bundle == null) {
            return false;
        } else {
            final long creationTimeUTC = bundle.getLong("creation_time_utc");
            long deviceId = bundle.getLong("com.welvarel.EXTRA_DEVICE_ID");
            int muteAmount = bundle.getInt("com.welvarel.EXTRA_MUTE_TIME");
            OwlrJobService.Companion2 companionInstance = companion;
            // Example: a job created at 1,000,000 ms with a 10-minute mute ends its mute at
            // 1,600,000 ms. At a current time of 1,300,000 ms, 300,000 ms remain and the device is
            // muted for 5 minutes. Once the end has passed, the job ends with false.
            long muteEnd = creationTimeUTC + TimeUnit.MINUTES.toMillis((long)muteAmount);
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            Intrinsics.checkExpressionValueIsNotNull(now, "Calendar.getInstance(TimeZone.getTimeZone(\"UTC\"))");
            long time = muteEnd - now.getTimeInMillis();
            kotlin.Pair pendingAndRemaining = kotlin.TuplesKt.to(time > 0L, Long.valueOf(time));
            if(!((Boolean)pendingAndRemaining.getFirst()).booleanValue()) {
                return false;
            } else {
                long timeRemaining = ((Number)pendingAndRemaining.getSecond()).longValue();
                // Conversion truncates, so 299,999 ms remaining becomes 4 minutes, and anything
                // under a minute becomes 0.
                long minutesRemaining = TimeUnit.MILLISECONDS.toMinutes(timeRemaining);
                // subscribeOn moves the notification channel request onto the I/O scheduler
                // instead of the thread that called onStartJob.
                Subscription muteSubscription = AppHelpersKt.getViewUtils().getServiceManager().findNotificationChannel(deviceId, (int)minutesRemaining).toCompletable().subscribeOn(rx.schedulers.Schedulers.io()).subscribe((rx.functions.Action0)(new rx.functions.Action0() {
                    @Override
                    public final void call() {
                        // job done, no reschedule
                        OwlrJobService.this.jobFinished(jobParameters, false);
                    }
                }), (rx.functions.Action1)(new rx.functions.Action1<Throwable>() {
                    @Override
                    public final void call(Throwable e) {
                        // After logging, a reschedule request on IOException lets the dispatcher
                        // retry with the job's exponential backoff.
                        timber.log.Timber.e(e, "Failed to mute camera");
                        // network errors reschedule the job
                        if(e instanceof IOException) {
                            OwlrJobService.this.jobFinished(jobParameters, true);
                        } else {
                            OwlrJobService.this.jobFinished(jobParameters, false);
                        }

                    }
                }));
                Map<String, Subscription> jobs = this.pendingMuteJobs;
                // onStopJob derives the same key, so a stop request can unsubscribe this mute and
                // drop the pending request.
                String tag = MuteJobTags.getMuteJobTag(jobParameters);
                Intrinsics.checkExpressionValueIsNotNull(muteSubscription, "this");
                jobs.put(tag, muteSubscription);
                return true;
            }
        }
    }

    public static final class Companion2 {
        private Companion2() {
        }

        public Companion2(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
