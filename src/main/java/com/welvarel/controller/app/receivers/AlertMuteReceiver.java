/*
 * Handles a mute action from a camera notification. It checks the notification and device
 * identifiers carried by the intent, dismisses that device's notification, and hands the intent
 * extras to a one-shot background job run by OwlrJobService. Before that, it stamps the current
 * UTC time into those extras so the job can later measure how much of the requested mute time is
 * left. The job dispatcher is created lazily, once per process, through JobDispatcherProvider.
 */
package com.welvarel.controller.app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.welvarel.app.services.OwlrFirebaseMessagingService;
import com.welvarel.controller.app.service.OwlrJobService;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

/**
 * Broadcast receiver for muting camera notification actions.
 */
public final class AlertMuteReceiver extends BroadcastReceiver {
    public static final Companion2 companion = new Companion2((kotlin.jvm.internal.DefaultConstructorMarker) null);
    private static final Lazy jobDispatcherLazy;

    public static final Lazy getJobDispatcherLazy() {
        return jobDispatcherLazy;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // Missing extras fall back to -1 for both identifiers and 0 for the mute length, so the
        // negative checks below treat a missing identifier as a reason to ignore the broadcast.
        int notificationId = intent.getIntExtra("com.welvarel.EXTRA_NOTIFICATION_ID", -1);
        long deviceId = intent.getLongExtra("com.welvarel.EXTRA_DEVICE_ID", -1L);
        int minutes = intent.getIntExtra("com.welvarel.EXTRA_MUTE_TIME", 0);
        timber.log.Timber.d("Mute Camera Notification ID: " +  notificationId + " DeviceID: " + deviceId + " For: " + minutes);
        if(notificationId < 0) {
            return;
        } else if(deviceId < 0L) {
            return;
        } else {
            // The notification is cancelled before scheduling, so it disappears even if scheduling
            // later throws.
            OwlrFirebaseMessagingService.Companion.cancelNotification(context, deviceId);
            AlertMuteReceiver.Companion2 receiverCompanion = companion;
            Bundle extras = intent.getExtras();
            Intrinsics.checkExpressionValueIsNotNull(extras, "intent.extras");
            receiverCompanion.scheduleMuteJob(extras);
        }
    }

    static {
        // Kotlin's lazy delegate runs JobDispatcherProvider on first access and returns that same
        // dispatcher afterwards.
        Lazy dispatcherLazy = LazyKt.lazy((kotlin.jvm.functions.Function0) JobDispatcherProvider.INSTANCE);
        jobDispatcherLazy = dispatcherLazy;
    }

    public static final class Companion2 {
        static final KProperty[] propertyDelegates = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlertMuteReceiver.Companion2.class), "jobDispatcher", "getJobDispatcher()Lcom/firebase/jobdispatcher/FirebaseJobDispatcher;"))};

        /**
         * Mutates the passed bundle: the creation time is written into it before it becomes the
         * job's extras. As a result, the mute window is measured from the moment of the tap rather
         * than from when the job actually runs.
         */
        public final void scheduleMuteJob(Bundle extras) {
            Intrinsics.checkParameterIsNotNull(extras, "extras");
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance(TimeZone.getTimeZone(\"UTC\"))");
            extras.putLong("creation_time_utc", calendar.getTimeInMillis());
            Job.Builder builder = this.getJobDispatcher2().newJobBuilder();
            Intrinsics.checkExpressionValueIsNotNull(builder, "jobDispatcher.newJobBuilder()");
            // The job is one-shot and triggered immediately. With exponential retry, a job that
            // finishes by asking for a reschedule is retried with growing delays.
            Job job = builder.setService(OwlrJobService.class).setTag("mute-job").setRecurring(false).setReplaceCurrent(false).setTrigger(Trigger.NOW).setLifetime(2).setConstraints(new int[]{2}).setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL).setExtras(extras).build();
            // mustSchedule throws instead of returning a failure code when the dispatcher cannot
            // schedule the job.
            AlertMuteReceiver.companion.getJobDispatcher2().mustSchedule(job);
        }

        public final FirebaseJobDispatcher getJobDispatcher2() {
            Lazy lazy = AlertMuteReceiver.getJobDispatcherLazy();
            KProperty property = propertyDelegates[0];
            return (FirebaseJobDispatcher)lazy.getValue();
        }

        private Companion2() {
        }

        public Companion2(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
