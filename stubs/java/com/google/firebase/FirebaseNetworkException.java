// Stand-in for firebase-common's com.google.firebase.FirebaseNetworkException, which no registry
// here serves: the error of a call that could not reach the network.
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
