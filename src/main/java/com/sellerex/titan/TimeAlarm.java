/*
 * Receives scheduled local-notification broadcasts and turns their intent extras into a posted
 * system notification. onReceive passes the intent to the two-argument handleLocalNotification,
 * which finds the app's launch activity class and hands the context, intent and class to a
 * LaunchIntentTask. The three-argument handleLocalNotification reads the extras and reports
 * delivery through GameApp. It calls createNotification only when no running GameApp instance
 * exists, then cancels the scheduled entry by its integer id. createNotification resolves the
 * icon, tap intent, notification id and channel, can load a large image from the network or a
 * local file, applies sound and color, and posts through NotificationManager.
 */
package com.sellerex.titan;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;

import io.sentry.android.core.SentryLogcatAdapter;

import io.sentry.config.a_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import tiae.IntegrityCheck;
import tiae.CacheRegistry;

import unnamed.MessageBuilder;
import unnamed.LaunchIntentTask;
import unnamed.ChannelFactory;
import unnamed.ExpandedStyle;
import unnamed.NotificationBuilder;

public class TimeAlarm extends BroadcastReceiver {
    public static final String NOTIFICATION_TITLE = null;
    public static final String NOTIFICATION_MESSAGE = null;
    public static final String NOTIFICATION_SOUND = null;
    public static final String NOTIFICATION_ID = null;
    public static final String NOTIFICATION_CHRONOS_ID = null;
    public static final String NOTIFICATION_IMAGE_URL = null;
    public static final String NOTIFICATION_CHANNEL_ID = null;
    public static final String NOTIFICATION_CHANNEL_NAME = null;
    public static final String NOTIFICATION_CHANNEL_DESCRIPTION = null;
    public static final String NOTIFICATION_COLOR = null;
    public static final String NOTIFICATION_ICON_RESOURCE_NAME = null;
    public static final String NOTIFICATION_SOURCE = null;
    public static final String DEFAULT_CHANNEL_ID = null;

    public static final String NOTIFICATION_USER_ID = null;
    public static final String NOTIFICATION_UNIQUE_ID = null;

    static {
        // Runs once, when the class is first initialized, before any static method below can run.
        IntegrityCheck.verify(TimeAlarm.class, 5);
    }

    public static void createNotification(Context context, String message, String title, String sound,
                                          String chronosId, String imageUrl, String channelId, String channelName, String channelDescription,
                                          String iconResourceName, int color, int source, String userId, String uniqueId,
                                          Class<?> activityClass, Service service) {

        // When the service lookup yields null, the method returns here, so no channel is created
        // and nothing is posted.
        NotificationManager nm = (NotificationManager) context.getSystemService(CacheRegistry.getPage(46));
        if (nm == null) {
            return;
        }

        ApplicationInfo ai = context.getApplicationInfo();
        String packageName = context.getPackageName();
        Resources resources = context.getResources();

        String appLabel = getApplicationName(context);

        String defaultString = CacheRegistry.getPage(47);
        // A null title is replaced by a fixed default, so notificationTitle is never null after
        // this, which the isEmpty checks below rely on.
        String notificationTitle = title == null ? defaultString : title;

        final String resourceTypeLabel = CacheRegistry.getPage(48);
        // The icon lookup falls through three sources: the caller's named resource, then a fixed
        // resource name, then the application icon. getIdentifier returns 0 when nothing matches,
        // and each later step tests for that 0. For example, a null or empty iconResourceName goes
        // straight to the fixed name.
        int iconResId = 0;
        if (iconResourceName != null && !iconResourceName.isEmpty()) {
            iconResId = resources.getIdentifier(iconResourceName, resourceTypeLabel, context.getPackageName());
        }

        if (iconResId == 0) {
            iconResId = resources.getIdentifier(CacheRegistry.getPage(49), resourceTypeLabel, packageName);
        }

        if (iconResId == 0) {
            iconResId = ai.icon;
        }

        // CLEAR_TOP plus SINGLE_TOP bring an existing instance of the activity forward, closing
        // the activities above it, rather than starting a second copy.
        Intent intent = new Intent(context, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(CacheRegistry.getPage(50), notificationTitle);
        intent.putExtra(CacheRegistry.getPage(51), message);
        intent.putExtra(CacheRegistry.getPage(52), source);

        // Blank user and unique ids are left out of the extras instead of being stored as empty
        // strings.
        if (userId != null && !userId.isEmpty()) {
            intent.putExtra(CacheRegistry.getPage(53), userId);
        }
        if (uniqueId != null && !uniqueId.isEmpty()) {
            intent.putExtra(CacheRegistry.getPage(54), uniqueId);
        }
        String chronosIdKey = CacheRegistry.getPage(55);
        if (chronosId != null) {
            intent.putExtra(chronosIdKey, chronosId);
        }
        if (channelId != null) {
            intent.putExtra(CacheRegistry.getPage(56), channelId);
        }

        if (imageUrl != null) {
            intent.putExtra(CacheRegistry.getPage(57), imageUrl);
        }

        if (iconResourceName != null) {
            intent.putExtra(CacheRegistry.getPage(58), iconResourceName);
        }

        // Use notification Chronos ID as notification ID.
        int notificationId = 0;
        // The id comes from chronosId first, then the title, then the message. For example,
        // chronosId "abc" gives "abc".hashCode() = 96354. When chronosId is null or empty and the
        // title is empty, message must be non-null for hashCode to succeed. Equal strings give
        // equal ids, so two notifications with the same title and no chronosId replace each other.
        if (chronosId != null && !chronosId.isEmpty()) {
            intent.putExtra(chronosIdKey, chronosId);
            notificationId = chronosId.hashCode();
        } else if (!notificationTitle.isEmpty()) {
            notificationId = notificationTitle.hashCode();
        } else {
            notificationId = message.hashCode();
        }

        // An absent or empty channelId falls back to a fixed default id, which both the channel
        // created below and the builder use.
        String notificationChannelId = channelId == null || channelId.isEmpty() ? CacheRegistry.getPage(59) : channelId;
        // Channels exist only from Android O on. The name comes from the caller first, then the
        // app label, then the system "untitled" string. Calling createNotificationChannel with an
        // id that already exists creates no duplicate, so running this on every call is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelNameToUse = channelName != null && !channelName.isEmpty() ? channelName :
                    (appLabel != null ? appLabel : context.getString(android.R.string.untitled));
            NotificationChannel channel = ChannelFactory.create(
                    notificationChannelId,
                    channelNameToUse
            );

            if (channelDescription != null) {
                channel.setDescription(channelDescription);
            }

            nm.createNotificationChannel(channel);
        }

        // Intent extras do not distinguish PendingIntents. Using the id as the request code keeps
        // notifications with different ids from reusing each other's extras, and a notification
        // with the same id updates the earlier one's extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Auto-cancel, which removes the notification when it is tapped, is set on the builder
        // here and again on the built notification's flags below.
        NotificationBuilder builder = new NotificationBuilder(context, notificationChannelId);
        builder.contentIntent = contentIntent;
        builder.baseNotification.icon = iconResId;
        builder.packageName = context.getPackageName();
        builder.setAutoCancel(true);

        boolean notificationImageLoaded = false;
        // The lower-cased URL is matched against two prefixes that are fetched over HTTP and one
        // prefix that is read as a local file. Any other URL leaves bytes null, and the fallback
        // drawable is used instead.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            try {
                byte[] bytes = null;
                String imageUrlLowerCase = imageUrl.toLowerCase();
                if (imageUrlLowerCase.startsWith(CacheRegistry.getPage(60)) ||
                        imageUrlLowerCase.startsWith(CacheRegistry.getPage(61))) {
                    // Get remote image content.
                    URL url = new URL(imageUrl);
                    HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                    conn.setRequestMethod(CacheRegistry.getPage(63));
                    // Connecting and each read are each capped at 5000 ms, so a slow server delays
                    // posting by a bounded time.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);

                    // The whole body is copied into memory in 16 KiB chunks. Try-with-resources
                    // closes the stream even when a read throws.
                    try (InputStream inputStream = conn.getInputStream()) {
                        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
                        byte[] buffer = new byte[16*1024];
                        int len;
                        while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                            outstr.write(buffer, 0, len);
                        }
                        outstr.flush();

                        bytes = outstr.toByteArray();
                    }
                } else if (imageUrlLowerCase.startsWith(CacheRegistry.getPage(62))) {
                    // Get local file content.
                    bytes = readFileContent(imageUrl);
                }

                if (bytes != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    builder.setLargeIcon(bitmap);
                    notificationImageLoaded = true;
                }
            } catch (IOException e) {
                // Any IOException, whether from connecting, an HTTP error response or an
                // unreadable file, is logged as a warning, and the notification is still posted
                // without the image.
                String exceptionDetails = MessageBuilder.format(CacheRegistry.getPage(64), imageUrl, CacheRegistry.getPage(65))
                        .append(e.getLocalizedMessage())
                        .toString();
                SentryLogcatAdapter.w(CacheRegistry.getPage(66), exceptionDetails);
            }
        }

        // This runs when there was no URL, the URL matched no prefix, or loading failed. A fixed
        // drawable name is tried, and it is skipped quietly if absent.
        if (!notificationImageLoaded) {
            try {
                int largeIconId = resources.getIdentifier(CacheRegistry.getPage(67), resourceTypeLabel, packageName);

                if (largeIconId != 0) {
                    builder.setLargeIcon(BitmapFactory.decodeResource(resources, largeIconId));
                }
            } catch (Resources.NotFoundException e) {}
        }

        if (!notificationTitle.isEmpty()) {
            builder.contentTitle = NotificationBuilder.formatText(notificationTitle);
        }
        // The message fills the collapsed text, the ticker and the big-text style, so a long
        // message can be read in full when the notification is expanded.
        if (message != null && !message.isEmpty()) {
            builder.contentText = NotificationBuilder.formatText(message);
            builder.baseNotification.tickerText = NotificationBuilder.formatText(message);
            ExpandedStyle bigTextStyle = new ExpandedStyle();
            bigTextStyle.bigText = NotificationBuilder.formatText(message);
            builder.setStyle(bigTextStyle);
        }

        String notificationSoundPath = sound;
        // replaceAll treats each first argument as a regular expression, and the three
        // replacements rewrite the name before it is appended to a URI built from fixed parts and
        // the package name. When sound is null or empty, notificationSoundPath keeps that raw
        // value, which triggers the default-sound check after build.
        if (sound != null && !sound.isEmpty()) {
            notificationSoundPath = sound.replaceAll(CacheRegistry.getPage(68), defaultString);
            String replacement = CacheRegistry.getPage(70);
            notificationSoundPath = notificationSoundPath.replaceAll(CacheRegistry.getPage(69), replacement);
            notificationSoundPath = notificationSoundPath.replaceAll(CacheRegistry.getPage(71), replacement);

            String pathAndName = context.getPackageName() + CacheRegistry.getPage(72);
            builder.setSound(Uri.parse(CacheRegistry.getPage(73) + pathAndName + CacheRegistry.getPage(74) + notificationSoundPath));
        }

        // A color of 0 means no color was given and leaves builder.color untouched.
        if (color != 0) {
            builder.color = color;
        }

        // The defaults and flags below are OR-ed into the already built notification, so they add
        // to what the builder set instead of replacing it.
        Notification notification = builder.build();
        // Fall back to the default sound when no sound is set.
        if (notificationSoundPath == null || notificationSoundPath.isEmpty()) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        // Vibration and lights defaults are added even when a custom sound is set.
        notification.defaults |= Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        try {
            nm.notify(notificationId, notification);
        } catch (SecurityException ignored) {
            // Fail quietly if the app may not post notifications.
        }
    }

    /**
     * Uses a named string resource first, then the manifest label resource, and reads the
     * non-localized label only when both ids are 0.
     */
    public static String getApplicationName(Context context) {
        ApplicationInfo ai = context.getApplicationInfo();
        Resources resources = context.getResources();
        String packageName = context.getPackageName();

        int appLabelResId = resources.getIdentifier(CacheRegistry.getPage(75), CacheRegistry.getPage(76), packageName);
        if (appLabelResId == 0) {
            appLabelResId = ai.labelRes;
        }

        return appLabelResId == 0 ? ai.nonLocalizedLabel.toString() : context.getString(appLabelResId);
    }

    /**
     * Missing numbers get defaults: getInt returns 0 for an absent id and color, and the source
     * falls back to NOT_SET's code before fromCode maps it.
     */
    public static void handleLocalNotification(Context context, Intent intent, Class<?> activityClass)
    {
        BaseBundle extras = intent.getExtras();
        if (extras != null) {
            // Extract information from the intent extras.

            String title = null;
            String titleKey = CacheRegistry.getPage(77);
            if (extras.containsKey(titleKey)) {
                title = extras.getString(titleKey);
            }
            String message = extras.getString(CacheRegistry.getPage(78));
            String sound = extras.getString(CacheRegistry.getPage(79));
            int id = extras.getInt(CacheRegistry.getPage(80));
            String chronosId = extras.getString(CacheRegistry.getPage(81));
            String imageUrl = extras.getString(CacheRegistry.getPage(82));
            String channelId = extras.getString(CacheRegistry.getPage(83));
            String channelName = extras.getString(CacheRegistry.getPage(84));
            String channelDescription = extras.getString(CacheRegistry.getPage(85));
            int color = extras.getInt(CacheRegistry.getPage(86));
            String iconResourceName = extras.getString(CacheRegistry.getPage(87));
            int notSetCode = GameApp.NotificationSource.NOT_SET.code;
            GameApp.NotificationSource notificationSource = GameApp.NotificationSource.fromCode(extras.getInt(CacheRegistry.getPage(88), notSetCode));

            // track notification delivered.
            GameApp.NotificationData notifData = new GameApp.NotificationData();
            // Whenever chronosId is null, delivery tracking gets a fresh random UUID, so those
            // deliveries never share an id. The placeholder replaces null strings only in the
            // tracking record, while createNotification still receives the raw nulls and applies
            // its own defaults.
            notifData.notificationId = chronosId != null ? chronosId : UUID.randomUUID().toString();
            String placeholder = CacheRegistry.getPage(89);
            notifData.title = title != null ? title : placeholder;
            notifData.message = message != null ? message : placeholder;
            notifData.channelId = channelId != null ? channelId : placeholder;
            notifData.chronosEventId = placeholder;
            notifData.actionId = placeholder;
            notifData.source = notificationSource.code;
            GameApp.trackNotificationDelivered(notifData);

            // Show the notification when the game isn't running.
            GameApp gameApp = GameApp.getInstance();
            if (gameApp == null || gameApp.isStopped()) {
                // userId, uniqueId and service are passed as null, so the tap intent carries
                // neither id extra.
                createNotification(context, message, title, sound, chronosId, imageUrl,
                        channelId, channelName, channelDescription, iconResourceName, color,
                        notificationSource.code,
                        null, null, activityClass, null);
            }

            // cancel notification
            GameApp.cancelNotification(id);
        }
    }

    /**
     * Only the path part of the URI is used. The stream returned by a_2.b for the file is read in
     * 16 KiB chunks into memory and closed by try-with-resources. A missing or unreadable file
     * reaches the caller as an IOException.
     */
    public static byte[] readFileContent(String fileUri) throws IOException {
        File file = new File(Uri.parse(fileUri).getPath());
        try (InputStream inputStream = a_2.b(file, new FileInputStream(file))) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[16*1024];
            int len;
            while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
            return outputStream.toByteArray();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Delegates to the two-argument overload, which gives the real work to a LaunchIntentTask.
        handleLocalNotification(context, intent);
    }

    /**
     * The launch activity's class is loaded by name because the three-argument handler needs a
     * Class for the tap intent. Any exception is swallowed, such as a package with no launch
     * intent or a class that cannot load. The receiver then never throws, and the broadcast is
     * dropped.
     */
    public static void handleLocalNotification(Context context, Intent intent) {
        try {
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
            final Class launchIntentClass = Class.forName(launchIntent.getComponent().getClassName());

            LaunchIntentTask task = new LaunchIntentTask();

            task.context = context;
            task.intent = intent;
            task.activityClass = launchIntentClass;
            task.execute();
        }
        catch (Exception e) {
        }
    }
}
