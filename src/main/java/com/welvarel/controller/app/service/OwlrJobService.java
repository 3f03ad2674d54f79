package com.welvarel.controller.app.service;

import android.os.Bundle;

import com.firebase.jobdispatcher.m;
import com.firebase.jobdispatcher.n;
import com.welvarel.AppHelpersKt;

import java.io.IOException;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.c.b.j;

import rx.o;

/**
 * Runs the scheduled jobs.
 */
public final class OwlrJobService extends n {
    public static final Companion2 companion = new Companion2((kotlin.c.b.g)null);
    private final Map<String, o> pendingMuteJobs = new LinkedHashMap<>();

    /**
     * Starts the job with the given tag; returns true while its work continues in the background.
     */
    @Override
    public boolean a(m job) {
        j.b(job, "job");
        d.a.a_2.b("Starting Job: " + job);
        String tag = job.e();
        // Switch on hashCode, then equals, guards against hash collisions; both must change
        // together if a tag is renamed.
        switch(tag.hashCode()) {
            case 867216905:
                if(tag.equals("mute-job")) {
                    return this.startMuteJob(job);
                }
                break;
            case 1726303269:
                if(tag.equals("wifi-scan-job")) {
                    return false;
                }
        }

        throw new UnsupportedOperationException("Job " + job.e() + " not implemented");
    }

    /**
     * Stops the job with the given tag and cancels its pending work.
     */
    @Override
    public boolean b(m job) {
        j.b(job, "job");
        d.a.a_2.b("Stopping Job: " + job);
        o pendingSubscription;
        String tag = job.e();
        switch(tag.hashCode()) {
            case 867216905:
                if(tag.equals("mute-job")) {
                    // Mute jobs are stored under the per-job tag from MuteJobTags, so removal must
                    // use the same key, not the plain tag.
                    pendingSubscription = this.pendingMuteJobs.remove(MuteJobTags.getMuteJobTag(job));
                    if(pendingSubscription != null) {
                        pendingSubscription.k_();
                    }

                    // False means the stopped job is not rescheduled.
                    return false;
                }
                break;
            case 1726303269:
                if(tag.equals("wifi-scan-job")) {
                    // Uses the plain tag as key, which startMuteJob never stores.
                    pendingSubscription = this.pendingMuteJobs.remove(job.e());
                    if(pendingSubscription != null) {
                        pendingSubscription.k_();
                    }

                    return false;
                }
        }

        throw new UnsupportedOperationException("Job " + job.e() + " not implemented");
    }

    public final boolean startMuteJob(final m jobParameters) {
        j.b(jobParameters, "jobParameters");
        Bundle bundle = jobParameters.b();
        // Without extras there is nothing to mute, so the job ends at once.
        if(bundle == null) {
            return false;
        } else {
            final long creationTimeUTC = bundle.getLong("creation_time_utc");
            long deviceId = bundle.getLong("com.welvarel.EXTRA_DEVICE_ID");
            int muteAmount = bundle.getInt("com.welvarel.EXTRA_MUTE_TIME");
            OwlrJobService.Companion2 companionInstance = companion;
            // Mute end is creation time plus duration, for example creation 1,000,000 ms with 30
            // minutes gives 2,800,000 ms.
            long muteEnd = creationTimeUTC + TimeUnit.MINUTES.toMillis((long)muteAmount);
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            j.a(now, "Calendar.getInstance(TimeZone.getTimeZone(\"UTC\"))");
            long time = muteEnd - now.getTimeInMillis();
            kotlin.j pendingAndRemaining = kotlin.m.a(time > 0L, Long.valueOf(time));
            // If the mute has already expired, the job reports no further work.
            if(!((Boolean)pendingAndRemaining.c()).booleanValue()) {
                return false;
            } else {
                long timeRemaining = ((Number)pendingAndRemaining.d()).longValue();
                // Truncates toward zero, so 90 s remaining becomes 1 minute and under 60 s becomes
                // 0.
                long minutesRemaining = TimeUnit.MILLISECONDS.toMinutes(timeRemaining);
                o muteSubscription = AppHelpersKt.getViewUtils().getCameraRepository().muteCamera(deviceId, (int)minutesRemaining).d().b(rx.g.a_2.c()).a((rx.b.a_2)(new rx.b.a_2() {
                    @Override
                    public final void a() {
                        // job done, no reschedule
                        OwlrJobService.this.a(jobParameters, false);
                    }
                }), (rx.b.b_2)(new rx.b.b_2<Throwable>() {
                    @Override
                    public final void a(Throwable e) {
                        d.a.a_2.c(e, "Failed to mute camera");
                        // network errors reschedule the job
                        if(e instanceof IOException) {
                            // IOException asks the dispatcher to retry; any other failure finishes
                            // the job for good.
                            OwlrJobService.this.a(jobParameters, true);
                        } else {
                            OwlrJobService.this.a(jobParameters, false);
                        }

                    }
                }));
                Map<String, o> jobs = this.pendingMuteJobs;
                String tag = MuteJobTags.getMuteJobTag(jobParameters);
                j.a(muteSubscription, "this");
                // Stored so the stop callback can cancel the in-flight subscription.
                jobs.put(tag, muteSubscription);
                // True tells the dispatcher the work continues until a finished call is made from
                // a callback.
                return true;
            }
        }
    }

    public static final class Companion2 {
        private Companion2() {
        }

        public Companion2(kotlin.c.b.g $constructor_marker) {
            this();
        }
    }
}
