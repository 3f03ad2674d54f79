// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseAuth, which no registry here
// serves: e-mail and password accounts kept in memory for the process (shared by every app, as
// one server would be), each with a uid derived from its e-mail.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts live in static memory shared by every app, and each task finishes at once; unlike the
 * library, the e-mail's format and the password's strength are never checked.
 */
public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> instances = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        synchronized (instances) {
            FirebaseAuth auth = instances.get(app.getName());
            if (auth == null) {
                auth = new FirebaseAuth();
                instances.put(app.getName(), auth);
            }
            return auth;
        }
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        synchronized (passwords) {
            String known = passwords.get(email);
            if (known == null) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted."));
            }
            if (!known.equals(password)) {
                return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
            }
        }
        return signIn(email);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        synchronized (passwords) {
            if (passwords.containsKey(email)) {
                return Tasks.forException(new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
            }
            passwords.put(email, password);
        }
        return signIn(email);
    }

    private Task<AuthResult> signIn(String email) {
        // The uid is a name-based UUID of the e-mail, so one e-mail always gets the same uid,
        // where the library's server assigns it.
        final FirebaseUser user = new FirebaseUser(UUID.nameUUIDFromBytes(email.getBytes(Charset.forName("UTF-8"))).toString().replace("-", ""));
        currentUser = user;
        return Tasks.forResult((AuthResult) () -> user);
    }
}
