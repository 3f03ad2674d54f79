// Stand-in for firebase-database's com.google.firebase.database.FirebaseDatabase, which no
// registry here serves: every app's database is the one in-process tree of Store.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        synchronized (instances) {
            FirebaseDatabase database = instances.get(app.getName());
            if (database == null) {
                database = new FirebaseDatabase();
                instances.put(app.getName(), database);
            }
            return database;
        }
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(Store.split(path));
    }

    /**
     * The tree lives in memory only, so there is nothing to persist.
     */
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    /**
     * Ignored, even once the database is in use, when the library throws.
     */
    public void setLogLevel(Logger.Level logLevel) {
    }
}
