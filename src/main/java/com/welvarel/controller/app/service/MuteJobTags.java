/*
 * Builds the key under which OwlrJobService stores, and later finds, a running mute job's
 * subscription.
 */
package com.welvarel.controller.app.service;

import android.os.Bundle;

import com.firebase.jobdispatcher.JobParameters;

public final class MuteJobTags {

    /**
     * Return unique mute job tag based on it's start time and device muted.
     *
     * @return "mute-job-{start-time}-{device-id}"
     */
    public static final String getMuteJobTag(JobParameters jobParameters) {
        return buildMuteJobTag(jobParameters);
    }

    private static final String buildMuteJobTag(JobParameters jobParameters) {
        StringBuilder builder = (new StringBuilder()).append("mute-job-");
        Bundle bundle = jobParameters.getExtras();
        // Creation time and device id both come from the job extras: for example, 1000 and 42 give
        // mute-job-1000-42. Missing extras append the text null for each part instead of throwing.
        builder = builder.append(bundle != null?Long.valueOf(bundle.getLong("creation_time_utc")):null).append('-');
        bundle = jobParameters.getExtras();
        builder = builder.append(bundle != null?Long.valueOf(bundle.getLong("com.welvarel.EXTRA_DEVICE_ID")):null);
        return builder.toString();
    }
}
