// Stand-in for firebase-messaging's com.google.firebase.messaging.RemoteMessage, which no registry
// here serves: a message made from the extras bundle a push arrives with; its data are the string
// extras other than the "google."/"gcm." ones, "from", "message_type" and "collapse_key".
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public long getSentTime() {
        Object sentTime = bundle.get("google.sent_time");
        return sentTime instanceof Long ? (Long) sentTime : sentTime instanceof String ? Long.parseLong((String) sentTime) : 0L;
    }
}
