/*
 * Handles push messaging: fetching the token, asking for the notification permission on API 33 and
 * above, and handling incoming messages. getToken either queues a failure code (-1 or -2) with
 * GameApp or asks FirebaseMessaging for a token asynchronously, and onNewToken queues code 0 with
 * the new token. register and requestToken both go through requestPermission, which reports its
 * result to a listener. onMessageReceived hands some typed messages to Helpshift and lets Zendesk
 * or a handler found by reflection consume others. Otherwise it merges the data and JSON payloads,
 * builds a local notification and reports it to GameApp for tracking.
 */
package com.sellerex.titan;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sellerex.titan.zendesk.ZendeskKt;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

import tiae.CacheRegistry;

import unnamed.AppInstance;
import unnamed.ExecutorTask;
import unnamed.JsonUtil;
import unnamed.HashArrayMap;
import unnamed.NotificationPayload;
import unnamed.PermissionCompat;
import unnamed.TypedDispatcher;
import unnamed.UiTask;

public class PushMessageService
    extends FirebaseMessagingService
{
    public static final int NONE;

    static
    {
        NONE = 0;
    }

    /**
     * With flag false it only queues code -2. With flag true it first checks that Firebase can
     * supply a messaging instance, then requests a token on the messaging executor.
     */
    public static void getToken(final boolean flag)
    {
        final String key = CacheRegistry.getPage(147);
        if(flag)
        {
            try
            {
                // Throws when Firebase has not been initialized
                synchronized(FirebaseMessaging.class)
                {
                    // The instance fetched here is discarded; the call only detects an
                    // uninitialized app, and the instance is fetched again below, outside the try.
                    FirebaseMessaging.getInstance(AppInstance.getDefaultApp());
                }
            }
            catch(IllegalStateException e)
            {
                SentryLogcatAdapter.w(CacheRegistry.getPage(148), e.getMessage());
                // When the probe fails, code -1 is queued with the same key and no token request
                // is made.
                GameApp.queuePushNotificationValueUpdate(-1, key, CacheRegistry.getPage(149));
                return;
            }
            FirebaseMessaging messaging;
            synchronized(FirebaseMessaging.class)
            {
                messaging = FirebaseMessaging.getInstance(AppInstance.getDefaultApp());
            }
            // The completion source is handed to ExecutorTask, which runs on the messaging
            // object's executor f; TypedDispatcher(23) is called when the task completes, whether
            // it succeeded or failed.
            TaskCompletionSource source = new TaskCompletionSource<>();
            messaging.f.execute(new ExecutorTask(24, messaging, source));
            source.getTask().addOnCompleteListener(new TypedDispatcher(23));
            return;
        }
        // A false flag skips Firebase entirely.
        GameApp.queuePushNotificationValueUpdate(-2, key, CacheRegistry.getPage(150));
    }

    public static boolean hasPermissionBeenRequested()
    {
        // Without a GameApp instance there are no preferences to read, so the answer is false.
        Context context = GameApp.getInstance();
        if(context == null)
            return false;
        return context.getSharedPreferences(CacheRegistry.getPage(151), Context.MODE_PRIVATE).getBoolean(CacheRegistry.getPage(152), false);
    }

    public static boolean isPermissionGranted()
    {
        // Below API level 33 the permission is always treated as granted.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            return PermissionCompat.checkSelfPermission(GameApp.getInstance(), CacheRegistry.getPage(153)) == PackageManager.PERMISSION_GRANTED;
        return true;
    }

    /**
     * Intentionally empty; nothing is released when GameApp is destroyed.
     */
    public static void onDestroy(GameApp gameApp)
    {
    }

    public static void register()
    {
        requestToken();
    }

    /**
     * On old API levels, or when the permission is already granted, the listener is called
     * synchronously with true; otherwise the answer arrives later through
     * PermissionActivityListener.
     */
    public static void requestPermission(RequestPermissionListener listener)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            if(isPermissionGranted())
            {
                listener.onPermissionResult(true);
                return;
            } else
            {
                GameApp gameApp = GameApp.getInstance();
                // The requested flag is stored with apply() before the system dialog is shown, so
                // it is set even if the user never answers.
                gameApp.getSharedPreferences(CacheRegistry.getPage(154), Context.MODE_PRIVATE).edit().putBoolean(CacheRegistry.getPage(155), true).apply();
                // The listener is registered before requestPermissions so the result callback,
                // which carries request code 980002, cannot arrive unobserved.
                gameApp.addActivityEventListener(new PermissionActivityListener(listener));
                gameApp.requestPermissions(new String[] {
                    CacheRegistry.getPage(156)
                }, 980002);
                return;
            }
        } else
        {
            listener.onPermissionResult(true);
            return;
        }
    }

    public static void requestToken()
    {
        // Nothing happens when no GameApp instance exists yet; TypedDispatcher(24) receives the
        // permission result.
        if(GameApp.getInstance() != null)
            requestPermission(new TypedDispatcher(24));
    }

    public static boolean shouldShowPermissionRationale()
    {
        // Returns false below API 33 or when the permission is already granted, and otherwise
        // defers to the activity.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            if(isPermissionGranted())
                return false;
            return GameApp.getInstance().shouldShowRequestPermissionRationale(CacheRegistry.getPage(157));
        } else
        {
            return false;
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message)
    {
        message.a.getString(CacheRegistry.getPage(158));
        Map data = message.D1();
        String typeKey = CacheRegistry.getPage(159);
        // The data map is treated as a HashArrayMap throughout; a missing type key skips the
        // Helpshift branch.
        boolean hasType = ((HashArrayMap) data).containsKey(typeKey);
        int color = 0;
        Class activityClass = null;
        if(hasType)
        {
            Object type = ((HashArrayMap) data).getOrDefault(typeKey, null);
            // A type matching the cached value is handled entirely by Helpshift: the SDK is
            // started with the credentials from string resources, the data is posted to the UI
            // thread, and the notification count is refreshed. No local notification is built.
            if(CacheRegistry.getPage(160).equals(type))
            {
                // Without a GameApp instance there is no activity to post to, so the message is
                // logged and dropped.
                if(GameApp.getInstance() == null)
                {
                    SentryLogcatAdapter.w(CacheRegistry.getPage(161), CacheRegistry.getPage(162));
                    return;
                }
                HelpshiftTitan.start(getResources().getString(R.string.helpshift_appId), getResources().getString(R.string.helpshift_domain), getResources().getString(R.string.helpshift_apiKey), HelpshiftTitan.ORIENTATION_LANDSCAPE);
                GameApp.getInstance().runOnUiThread(new UiTask(data, 20));
                HelpshiftTitan.requestNotificationCount();
                return;
            }
        }
        // Zendesk gets the first chance; when it consumes the message, nothing below runs.
        if(!ZendeskKt.tryConsumePushNotification(this, message.D1(), TitanApplication.isInForeground()))
        {
            Context context = getApplicationContext();
            // Optional handler looked up by reflection; it may consume the message
            try
            {
                // The static method is looked up by a cached class and method name with a
                // (Context, RemoteMessage) signature. Only a Boolean true result counts as
                // consumed; any Throwable, including a missing class, falls through to default
                // handling.
                Object handled = Class.forName(CacheRegistry.getPage(163)).getMethod(CacheRegistry.getPage(164), new Class[] {
                    Context.class, RemoteMessage.class
                }).invoke(null, new Object[] {
                    context, message
                });
                if((handled instanceof Boolean) && ((Boolean) handled).booleanValue())
                    return;
            }
            catch(Throwable ignored) { }
            HashArrayMap values = (HashArrayMap) data;
            if(!values.isEmpty())
                data.toString();
            // mergedData starts as a copy of the raw data. JSON objects are then put into it in
            // this order: first root → child → mergeKey, then the top-level mergeKey string.
            HashMap mergedData = new HashMap(data);
            String rootKey = CacheRegistry.getPage(165);
            JSONObject root = JsonUtil.parse((String) values.getOrDefault(rootKey, null));
            String childKey = CacheRegistry.getPage(166);
            String mergeKey = CacheRegistry.getPage(167);
            if(root != null)
            {
                JSONObject child = root.optJSONObject(childKey);
                if(child != null)
                    JsonUtil.putAll(child.optJSONObject(mergeKey), mergedData);
            }
            JsonUtil.putAll(JsonUtil.parse((String) values.getOrDefault(mergeKey, null)), mergedData);
            // The root string is parsed a second time to reach root → child → fieldsKey, the
            // nested source for title and body.
            JSONObject rootAgain = JsonUtil.parse((String) values.getOrDefault(rootKey, null));
            JSONObject childAgain;
            if(rootAgain != null)
                childAgain = rootAgain.optJSONObject(childKey);
            else
                childAgain = null;
            String fieldsKey = CacheRegistry.getPage(168);
            JSONObject nestedFields;
            if(childAgain != null)
                nestedFields = childAgain.optJSONObject(fieldsKey);
            else
                nestedFields = null;
            JSONObject topFields = JsonUtil.parse((String) values.getOrDefault(fieldsKey, null));
            NotificationPayload notification = message.E1();

            // Title and body: first non-empty candidate wins
            String[] titleCandidates = new String[4];
            // Candidates are checked in order: notification payload, nested fields, top-level
            // fields, merged data. For example, a payload title "" with nested title "Hi" yields
            // "Hi".
            titleCandidates[0] = notification != null ? notification.title : null;
            String titleKey = CacheRegistry.getPage(169);
            titleCandidates[1] = JsonUtil.optString(titleKey, nestedFields);
            titleCandidates[2] = JsonUtil.optString(titleKey, topFields);
            titleCandidates[3] = (String) mergedData.get(titleKey);
            String title = null;
            for(int index = 0; index < 4; index++)
            {
                String candidate = titleCandidates[index];
                if(candidate != null && !candidate.isEmpty())
                {
                    title = candidate;
                    break;
                }
            }
            String[] bodyCandidates = new String[4];
            // The body is chosen the same way; when every candidate is null or empty, body stays
            // null.
            bodyCandidates[0] = notification != null ? notification.body : null;
            String bodyKey = CacheRegistry.getPage(170);
            bodyCandidates[1] = JsonUtil.optString(bodyKey, nestedFields);
            bodyCandidates[2] = JsonUtil.optString(bodyKey, topFields);
            bodyCandidates[3] = (String) mergedData.get(bodyKey);
            String body = null;
            for(int index = 0; index < 4; index++)
            {
                String candidate = bodyCandidates[index];
                if(candidate != null && !candidate.isEmpty())
                {
                    body = candidate;
                    break;
                }
            }

            // The icon only ever comes from the notification payload, not from data.
            String iconName = message.E1() != null ? message.E1().icon : null;
            String soundName = (String) mergedData.get(CacheRegistry.getPage(171));
            String channelId = (String) mergedData.get(CacheRegistry.getPage(172));
            String groupKey = (String) mergedData.get(CacheRegistry.getPage(173));
            String imageUrl = (String) mergedData.get(CacheRegistry.getPage(174));
            String largeIcon = (String) mergedData.get(CacheRegistry.getPage(175));
            String colorValue = (String) mergedData.get(CacheRegistry.getPage(176));
            String deepLink = (String) mergedData.get(CacheRegistry.getPage(177));
            String chronosEventId = (String) mergedData.get(CacheRegistry.getPage(178));
            String receivedNotificationId = (String) mergedData.get(CacheRegistry.getPage(179));
            String sourceType = (String) mergedData.get(CacheRegistry.getPage(180));
            if(sourceType == null || sourceType.isEmpty())
                sourceType = null;
            // A non-empty id from the data is reused; otherwise a random UUID is used, so tracking
            // always has an id.
            String notificationId = receivedNotificationId == null || receivedNotificationId.isEmpty() ? UUID.randomUUID().toString() : receivedNotificationId;
            int source;
            // Social wins when the source type matches the cached value, ignoring case. Otherwise
            // a non-empty Chronos event id gives CHRONOS, and anything else gives SERVER. For
            // example, a null source type with event id "42" gives CHRONOS.
            if(sourceType != null && sourceType.equalsIgnoreCase(CacheRegistry.getPage(181)))
                source = GameApp.NotificationSource.SOCIAL.code;
            else if((chronosEventId != null && !chronosEventId.isEmpty() ? chronosEventId : null) != null)
                source = GameApp.NotificationSource.CHRONOS.code;
            else
                source = GameApp.NotificationSource.SERVER.code;
            // Invalid colors leave the default of 0
            if(colorValue != null)
            {
                try
                {
                    // The data color is read as a decimal int; when the data carries a color key,
                    // the payload color is never consulted, even if parsing fails.
                    color = Integer.parseInt(colorValue);
                }
                catch(NumberFormatException ignored) { }
            } else
            if(message.E1() != null)
            {
                String notificationColor = message.E1().color;
                if(notificationColor != null)
                    try
                    {
                        // The payload color is parsed by Color.parseColor, which accepts forms
                        // such as "#RRGGBB"; a failure leaves 0.
                        color = Color.parseColor(notificationColor);
                    }
                    catch(Exception ignored) { }
            }
            // A local notification is posted only with a non-empty body; the title may still be
            // null.
            if(body != null && !body.isEmpty())
            {
                Context appContext = getApplicationContext();
                try
                {
                    String packageName = getApplicationContext().getPackageName();
                    // The launch activity class is resolved from the package's launch intent; any
                    // failure leaves activityClass null.
                    activityClass = Class.forName(getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName).getComponent().getClassName());
                }
                catch(Exception ignored) { }
                TimeAlarm.createNotification(appContext, body, title, soundName, chronosEventId, imageUrl, channelId, null, null, iconName, color, source, chronosEventId, notificationId, activityClass, null);
            }
            // Tracking runs even when no notification was posted; a missing body, title or channel
            // is replaced by the fallback string.
            GameApp.NotificationData notificationData = new GameApp.NotificationData();
            String fallback = CacheRegistry.getPage(182);
            notificationData.message = body == null ? fallback : body;
            notificationData.title = title == null ? fallback : title;
            notificationData.notificationId = notificationId;
            notificationData.channelId = channelId != null ? channelId : fallback;
            notificationData.source = source;
            notificationData.chronosEventId = chronosEventId;
            GameApp.trackNotificationReceivedOnly(notificationData);
            GameApp.addDisplayedNotificationForCancelTracking(notificationData);
        }
    }

    @Override
    public void onNewToken(final String token)
    {
        // A fresh token is queued with code 0, as opposed to the -1 and -2 failure codes used in
        // getToken.
        GameApp.queuePushNotificationValueUpdate(0, token, CacheRegistry.getPage(183));
    }

}
