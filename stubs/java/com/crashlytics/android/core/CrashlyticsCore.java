// Stand-in for the Crashlytics core kit (com.crashlytics.android.core.CrashlyticsCore): there is
// no report service, so what the app's Timber tree hands it goes to the Android log. It writes to
// android.util.Log and not to Timber because that tree calls it from inside Timber.
package com.crashlytics.android.core;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsCore {
    CrashlyticsCore() {
    }

    /** The core of the Crashlytics kit that Fabric was started with, or null before that. */
    public static CrashlyticsCore getInstance() {
        Crashlytics crashlytics = Crashlytics.getInstance();
        return crashlytics != null ? crashlytics.core : null;
    }

    public void log(int priority, String tag, String message) {
        Log.println(priority, tag != null ? tag : "CrashlyticsCore", message);
    }

    public void logException(Throwable throwable) {
        Log.e("CrashlyticsCore", "logException", throwable);
    }

    public static class Builder {
        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
