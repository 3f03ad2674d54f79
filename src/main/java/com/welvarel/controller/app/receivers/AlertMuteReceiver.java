package com.welvarel.controller.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.i;
import com.firebase.jobdispatcher.q;
import com.firebase.jobdispatcher.r;
import com.welvarel.app.services.OwlrFirebaseMessagingService;
import com.welvarel.controller.app.service.OwlrJobService;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.c.b.j;
import kotlin.c.b.t;
import kotlin.c.b.v;
import kotlin.c_2;
import kotlin.d_2;
import kotlin.f.g;

/**
 * Broadcast receiver for muting camera notification actions.
 */
public final class AlertMuteReceiver extends BroadcastReceiver {
    /**
     * Shared companion; its constructor marker argument is unused and may be null.
     */
    public static final Companion2 companion = new Companion2((kotlin.c.b.g) null);
    /**
     * Built once in the static block and reused by every receive and schedule call.
     */
    private static final c_2 jobDispatcherLazy;

    public static final c_2 getJobDispatcherLazy() {
        return jobDispatcherLazy;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        j.b(context, "context");
        j.b(intent, "intent");
        // Missing extras default to -1 or 0 minutes so the checks below can reject absent ids.
        int notificationId = intent.getIntExtra("com.welvarel.EXTRA_NOTIFICATION_ID", -1);
        long deviceId = intent.getLongExtra("com.welvarel.EXTRA_DEVICE_ID", -1L);
        int minutes = intent.getIntExtra("com.welvarel.EXTRA_MUTE_TIME", 0);
        d.a.a_2.a("Mute Camera Notification ID: " +  notificationId + " DeviceID: " + deviceId + " For: " + minutes);
        // Either id missing means nothing is muted and no job is scheduled.
        if(notificationId < 0) {
            return;
        } else if(deviceId < 0L) {
            return;
        } else {
            // Mutes immediately, then schedules a job that repeats the mute using the remaining
            // time.
            OwlrFirebaseMessagingService.companion.handleMuteCamera(context, deviceId);
            AlertMuteReceiver.Companion2 receiverCompanion = companion;
            Bundle extras = intent.getExtras();
            j.a(extras, "intent.extras");
            receiverCompanion.scheduleMuteJob(extras);
        }
    }

    static {
        // The dispatcher is created on first use, not at class load.
        c_2 dispatcherLazy = d_2.a((kotlin.c.a.a_2) JobDispatcherProvider.INSTANCE);
        jobDispatcherLazy = dispatcherLazy;
    }

    public static final class Companion2 {
        static final g[] propertyDelegates = new g[]{(g)v.a(new t(v.a(AlertMuteReceiver.Companion2.class), "jobDispatcher", "getJobDispatcher()Lcom/firebase/jobdispatcher/FirebaseJobDispatcher;"))};

        public final void scheduleMuteJob(Bundle extras) {
            j.b(extras, "extras");
            // The creation time is UTC milliseconds; OwlrJobService subtracts it from the current
            // UTC time to get the remaining mute time.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            j.a(calendar, "Calendar.getInstance(TimeZone.getTimeZone(\"UTC\"))");
            // The extras bundle passed in is changed in place before being attached to the job.
            extras.putLong("creation_time_utc", calendar.getTimeInMillis());
            i.a_2 builder = this.getJobDispatcher2().a();
            j.a(builder, "jobDispatcher.newJobBuilder()");
            // All mute jobs share the tag "mute-job", which OwlrJobService dispatches on.
            i job = builder.a(OwlrJobService.class).a("mute-job").b(false).a(false).a(q.b).a(2).a(new int[]{2}).a(r.a).a(extras).j();
            AlertMuteReceiver.companion.getJobDispatcher2().b(job);
        }

        public final FirebaseJobDispatcher getJobDispatcher2() {
            c_2 lazy = AlertMuteReceiver.getJobDispatcherLazy();
            g property = propertyDelegates[0];
            return (FirebaseJobDispatcher)lazy.a();
        }

        private Companion2() {
        }

        public Companion2(kotlin.c.b.g $constructor_marker) {
            this();
        }
    }
}
