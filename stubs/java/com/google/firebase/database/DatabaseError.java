// Stand-in for firebase-database's com.google.firebase.database.DatabaseError, which no registry
// here serves: the in-process tree has no access rules, so it never cancels a listener.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
