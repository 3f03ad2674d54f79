// Stand-in for firebase-messaging's com.google.firebase.messaging.FirebaseMessagingService, which
// no registry here serves: there is no push server, so a message reaches the app only when
// something calls onMessageReceived, as the platform would.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
