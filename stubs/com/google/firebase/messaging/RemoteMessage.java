package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

import unnamed.HashArrayMap;
import unnamed.NotificationPayload;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage: one push, read from the extras it
 * arrived with. Keys starting with "google." or "gcm." belong to the transport; the notification
 * part is carried under NOTIFICATION_PREFIX. Every other string extra is the message's data.
 */
public final class RemoteMessage {
    public static final String NOTIFICATION_PREFIX = "gcm.notification.";

    /** The extras the message arrived with (the library's shortened name). */
    public final Bundle a;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        a = bundle;
    }

    /** The data payload (the library's shortened name). */
    public Map<String, String> D1() {
        if (data == null) {
            HashArrayMap map = new HashArrayMap(0);
            for (String key : a.keySet()) {
                Object value = a.get(key);
                // Only keys starting with google. or gcm. are dropped here; the library also keeps
                // from, message_type and collapse_key out of the data map.
                if (!key.startsWith("google.") && !key.startsWith("gcm.") && value instanceof String) {
                    map.put(key, value);
                }
            }
            data = map;
        }
        return data;
    }

    /** The notification part, or null when the message has none (the library's shortened name). */
    public NotificationPayload E1() {
        for (String key : a.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                return new NotificationPayload(a.getString(NOTIFICATION_PREFIX + "title"),
                        a.getString(NOTIFICATION_PREFIX + "body"), a.getString(NOTIFICATION_PREFIX + "icon"),
                        a.getString(NOTIFICATION_PREFIX + "color"));
            }
        }
        return null;
    }
}
