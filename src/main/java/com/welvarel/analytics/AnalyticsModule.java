/*
 * Holds the Application and builds trackers from it: each provideTracker call creates a new
 * AmplitudeFirebaseAnalytics for that Application.
 */
package com.welvarel.analytics;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsModule {

    public AnalyticsModule(Application application) {
        // Throws at once on a null application, so provideTracker has a non-null Application to
        // use.
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.application = application;
    }

    public final AnalyticsTracker provideTracker(){
        return (AnalyticsTracker) (new AmplitudeFirebaseAnalytics(application));
    }

    private final Application application;

}
