// Stand-in for firebase-auth's com.google.firebase.auth.AuthResult, which no registry here
// serves: the answer of a sign-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
