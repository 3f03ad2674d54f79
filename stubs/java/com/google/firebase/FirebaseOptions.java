// Stand-in for firebase-common's com.google.firebase.FirebaseOptions, which no registry here
// serves: the stand-ins talk to no project, so the options carry nothing.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    private FirebaseOptions() {
    }

    public static FirebaseOptions fromResource(Context context) {
        // Never null here; the library returns null when the resources hold no app id.
        return new FirebaseOptions();
    }
}
