// Stand-in for firebase-iid's com.google.firebase.iid.FirebaseInstanceIdService, which no registry
// here serves: the token never changes within a process, so nothing calls onTokenRefresh.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
