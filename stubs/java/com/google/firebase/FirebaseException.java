// Stand-in for firebase-common's com.google.firebase.FirebaseException, which no registry here
// serves: the base of the Firebase errors.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
