package com.welvarel.app;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.welvarel.app.connectivity.ConnectivityReceiver;
import com.welvarel.app.preferences.AppPreferences;

import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private AppRating appRating;

    /**
     * Receiver for network connectivity changes. It is registered in
     * {@link #onActivityStarted(Activity)} when the first Activity is started
     * and unregistered in {@link #onActivityStopped(Activity)} once no
     * Activity is started any more.
     */
    private BroadcastReceiver connectivityReceiver;

    private final Application application;
    private final AppPreferences preferences;
    /**
     * Counts started but not stopped activities so the connectivity receiver and rating session
     * span the whole foreground period.
     */
    private final AtomicInteger startedActivityCount = new AtomicInteger();

    public ActivityTracker(Application application, AppPreferences preferences, AppRating appRating) {
        this.application = application;
        this.preferences = preferences;
        this.appRating= appRating;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // getAndIncrement returns the old value, so 0 means this is the first started activity.
        int count = startedActivityCount.getAndIncrement();

        Timber.d("ActivityLifeCycle: count: %d, started %s ", count, activity.getClass().getName());

        // Check if no other Activity was started before this one
        if (count == 0) {
            registerConnectivityReceiver();
            appRating.startAppOpened();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // getAndDecrement logs the count from before this stop.
        Timber.d("ActivityLifeCycle: count: %d, stopped %s ", startedActivityCount.getAndDecrement(), activity.getClass().getName());

        /**
         * The broadcast listener is only removed once no Activity is
         * started any more.
         */
        if(startedActivityCount.get() <= 0) {
            // Clamps the count so an extra stop cannot leave it negative and block the next start
            // from registering.
            startedActivityCount.set(0);

            preferences.updateLastUsedTime();
            // Pairs with startAppOpened in onActivityStarted; calling it without that start
            // throws.
            appRating.endAppOpened();

            unregisterConnectivityReceiver();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    void registerConnectivityReceiver() {
        // Register network connectivity listener
        connectivityReceiver = new ConnectivityReceiver();
        application.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    void unregisterConnectivityReceiver() {
        application.unregisterReceiver(connectivityReceiver);
    }
}
