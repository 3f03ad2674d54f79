// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseUser, which no registry here
// serves: the signed-in account, known by its uid.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
