// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseAuthInvalidUserException, which no
// registry here serves: the sign-in of an account that does not exist.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
