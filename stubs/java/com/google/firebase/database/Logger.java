// Stand-in for firebase-database's com.google.firebase.database.Logger, which no registry here
// serves: only its levels, for FirebaseDatabase.setLogLevel.
package com.google.firebase.database;

public interface Logger {
    enum Level {
        DEBUG, INFO, WARN, ERROR, NONE
    }
}
