// Stand-in for firebase-jobdispatcher's com.firebase.jobdispatcher.JobService, which no registry
// here serves: GooglePlayDriver creates it, attaches it and calls onStartJob; jobFinished reports
// back to that driver.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {
    private GooglePlayDriver driver;

    void attach(Context base, GooglePlayDriver driver) {
        attachBaseContext(base);
        this.driver = driver;
    }

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        driver.finished(job, needsReschedule);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
