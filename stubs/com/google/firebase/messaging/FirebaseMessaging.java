package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.AppInstance;

/**
 * Stand-in for Firebase Cloud Messaging's entry point, one per app. Its token source: the
 * registration token is kept in the app's preferences; the first fetch makes one and, as the
 * library does, hands it to the app's messaging service.
 */
public class FirebaseMessaging {
    private static final Map<AppInstance, FirebaseMessaging> INSTANCES = new HashMap<>();
    private static final String PREFERENCES = "com.google.firebase.messaging";
    private static final String TOKEN_KEY = "token";

    /** The executor token fetches run on (the library's shortened name). */
    public final Executor f = Executors.newSingleThreadExecutor();
    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance(AppInstance app) {
        FirebaseMessaging messaging = INSTANCES.get(app);
        if (messaging == null) {
            messaging = new FirebaseMessaging((Context) app.components.get(Context.class));
            INSTANCES.put(app, messaging);
        }
        return messaging;
    }

    /** Runs on a worker thread: the stored token, or a new one. */
    public synchronized String blockingGetToken() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(TOKEN_KEY, null);
        if (token == null) {
            // The token is a random UUID made on the device and kept in preferences. The library
            // instead gets its token from the Firebase Cloud Messaging backend, so this one is not
            // registered there.
            token = UUID.randomUUID().toString();
            preferences.edit().putString(TOKEN_KEY, token).commit();
            Intent query = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
            if (!services.isEmpty()) {
                Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                        .setClassName(context.getPackageName(), services.get(0).serviceInfo.name)
                        .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
                try {
                    context.startService(intent);
                } catch (IllegalStateException ignored) {
                    // Not allowed from the background; the token still goes to the caller.
                }
            }
        }
        return token;
    }
}
