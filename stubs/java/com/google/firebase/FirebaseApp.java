// Stand-in for firebase-common's com.google.firebase.FirebaseApp, which no registry here serves:
// a named app that holds the application context; the other Firebase stand-ins take it from here.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> apps = new HashMap<>();
    private final Context applicationContext;
    private final String name;

    private FirebaseApp(Context applicationContext, String name) {
        this.applicationContext = applicationContext;
        this.name = name;
    }

    public static FirebaseApp initializeApp(Context context) {
        // This always gives an app; the library returns null when the resources hold no options.
        return initializeApp(context, FirebaseOptions.fromResource(context), DEFAULT_APP_NAME);
    }

    /**
     * A name that is already taken answers with its app (the library throws instead), so each
     * test of one process can start the app again.
     */
    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        synchronized (apps) {
            FirebaseApp app = apps.get(name);
            if (app == null) {
                app = new FirebaseApp(context.getApplicationContext(), name);
                apps.put(name, app);
            }
            return app;
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (apps) {
            FirebaseApp app = apps.get(DEFAULT_APP_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return app;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getName() {
        return name;
    }
}
