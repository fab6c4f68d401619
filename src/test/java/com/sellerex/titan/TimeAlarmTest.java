/*
 * Tests local notifications end to end under Robolectric. GameApp.createNotification records and
 * schedules them, onStop arms queued ones and saves them to preferences, TimeAlarm.onReceive
 * reports delivery, and TimeAlarm.createNotification builds the channel, the notification and its
 * tap intent. ShadowGameApp replaces GameApp's engine callbacks with entries in a shared calls
 * list, so each test can compare that list in order. startGame resets GameApp's static collections
 * and fills in an uncreated activity; tearDown clears the static state again.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import tiae.CacheRegistry;

/** Local notifications: GameApp schedules, TimeAlarm fires and builds them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = TimeAlarmTest.ShadowGameApp.class)
public class TimeAlarmTest {
    /** The engine's side of GameApp: its natives are recorded, and the GL view runs what is posted to it. */
    @Implements(GameApp.class)
    public static class ShadowGameApp extends ShadowActivity {
        /**
         * Static and shared by every test; startGame clears it.
         */
        static final List<String> calls = new ArrayList<>();

        static String fields(GameApp.NotificationData d) {
            // Each record is title|message|id|source, for example Title|Msg|n-1|3 as the
            // scheduling test expects.
            return d.title + "|" + d.message + "|" + d.notificationId + "|" + d.source;
        }

        @Implementation
        protected static void notificationScheduled(GameApp.NotificationData d) {
            calls.add("scheduled:" + fields(d));
        }

        @Implementation
        protected static void notificationDelivered(GameApp.NotificationData d) {
            calls.add("delivered:" + fields(d));
        }

        @Implementation
        protected static void notificationCanceled(GameApp.NotificationData d) {
            calls.add("canceled:" + fields(d));
        }

        @Implementation
        protected static void notificationReceivedOnly(GameApp.NotificationData d) {
            calls.add("receivedOnly:" + fields(d));
        }

        @Implementation
        protected static void setPushNotificationValues(int type, String key, String value) {
            calls.add("push:" + type + "|" + key + "|" + value);
        }

        @Implementation
        protected void runOnView(Runnable runnable) {
            // Running the posted work inline means engine callbacks happen before the posting call
            // returns, so calls is complete straight afterwards.
            runnable.run();
        }
    }

    static String p(int page) {
        return CacheRegistry.getPage(page);
    }

    /** A game activity with the engine loaded, as GameApp.onCreate leaves it (its service and file names are hidden). */
    static GameApp startGame() {
        ShadowGameApp.calls.clear();
        GameApp.scheduledNotifications.clear();
        GameApp.scheduledTimes.clear();
        GameApp.displayedNotifications.clear();
        // The flag is static, so tearDown resets it after each test.
        TitanApplication.nativeLibrariesLoaded = true;
        // get() builds the activity without onCreate, so the fields onCreate would set are
        // assigned by hand below.
        GameApp app = Robolectric.buildActivity(GameApp.class).get();
        GameApp.currentInstance = app;
        app.alarmManager = app.getSystemService(AlarmManager.class);
        app.notificationPreferences = app.getSharedPreferences(p(356), 0);
        return app;
    }

    private GameApp app;
    private NotificationManager manager;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = startGame();
        manager = app.getSystemService(NotificationManager.class);
        notifications = shadowOf(manager);
    }

    @After
    public void tearDown() {
        GameApp.currentInstance = null;
        TitanApplication.nativeLibrariesLoaded = false;
    }

    @Test
    public void scheduleQueuesFutureArmsDueAndStopArmsQueued() {
        // A 60-second delay only queues the notification; no alarm is set yet.
        int code = GameApp.createNotification("n-1", "Msg", 60, 0, 0, "Title", "a", "ch", null, null, "sub", null);
        assertEquals(1, GameApp.scheduledNotifications.size());
        assertNull(shadowOf(app.alarmManager).peekNextScheduledAlarm());
        // A zero delay is due at once: the call returns 0 and arms an alarm aimed at TimeAlarm.
        assertEquals(0, GameApp.createNotification("n-2", "Now", 0, 0, 0, "Due", null, null, null, null, "", null));
        Intent due = shadowOf(shadowOf(app.alarmManager).peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(TimeAlarm.class.getName(), due.getComponent().getClassName());
        assertEquals(List.of("scheduled:Title|Msg|n-1|3", "scheduled:Due|Now|n-2|3"), ShadowGameApp.calls);

        // onStop arms the queued notification too, giving two alarms with the second carrying
        // n-1's request code, and saves the queue to preferences.
        app.onStop();
        assertTrue(app.isStopped());
        assertEquals(2, shadowOf(app.alarmManager).getScheduledAlarms().size());
        assertEquals(code, shadowOf(shadowOf(app.alarmManager).getScheduledAlarms().get(1).operation).getRequestCode());
        assertTrue(app.notificationPreferences.getString(p(380), "").contains("n-1"));
    }

    @Test
    public void firedAlarmReportsDeliveryAndDropsRecord() {
        // Running async tasks inline lets onReceive's background work finish before the
        // assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        int code = GameApp.createNotification("n-1", "Msg", 60, 0, 0, "Title", null, null, null, null, "", null);
        ShadowGameApp.calls.clear();
        // TimeAlarm's extra names are hidden; the broadcast carries them as the stand-in spells them.
        Intent alarm = new Intent(app, TimeAlarm.class).putExtra(p(77), "Title").putExtra(p(78), "Msg")
                .putExtra(p(80), code).putExtra(p(81), "n-1").putExtra(p(88), GameApp.NotificationSource.LOCAL.code);
        // Receiving the alarm reports delivery, then cancellation, and removes n-1 from the
        // scheduled list.
        new TimeAlarm().onReceive(app, alarm);
        assertEquals(List.of("delivered:Title|Msg|n-1|3", "canceled:Title|Msg|n-1|3"), ShadowGameApp.calls);
        assertTrue(GameApp.scheduledNotifications.isEmpty());
        // While the game runs nothing is posted. Stopped, it would be, but the notification
        // service's name is hidden and its lookup gives null.
        app.stopped = true;
        new TimeAlarm().onReceive(app, alarm);
        assertEquals(0, notifications.size());
    }

    @Test
    public void createNotificationBuildsAndPosts() {
        // The notification service is asked for by a hidden name: this context answers that lookup.
        Context context = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                Object service = super.getSystemService(name);
                // Falls back only when the named lookup returns null, so other services still
                // resolve normally.
                return service != null ? service : super.getSystemService(Context.NOTIFICATION_SERVICE);
            }
        };
        TimeAlarm.createNotification(context, "Body", "Title", "chime", "chronos-1", null, "events", "Events",
                "Event news", null, 0xFF00FF00, 3, "user-1", "unique-1", GameApp.class, null);
        NotificationChannel channel = manager.getNotificationChannel("events");
        assertEquals("Events", channel.getName());
        assertEquals("Event news", channel.getDescription());
        // The notification id is the hashCode of the chronos id, so posting the same id again
        // replaces the notification.
        Notification posted = notifications.getNotification("chronos-1".hashCode());
        Bundle extras = posted.extras;
        assertEquals("Title", extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Body", extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Body", extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(0xFF00FF00, posted.color);
        // No named or default drawable: the app's icon is the small icon.
        assertEquals("ic_launcher", app.getResources().getResourceEntryName(posted.icon));
        assertTrue(posted.sound != null && (posted.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(GameApp.class.getName(), tap.getComponent().getClassName());
        // The tap intent carries title, body, the int 3, user, unique id, chronos id and channel
        // under the registry keys 50 to 56.
        assertEquals(List.of("Title", "Body", 3, "user-1", "unique-1", "chronos-1", "events"),
                List.of(tap.getStringExtra(p(50)), tap.getStringExtra(p(51)), tap.getIntExtra(p(52), 0),
                        tap.getStringExtra(p(53)), tap.getStringExtra(p(54)), tap.getStringExtra(p(55)), tap.getStringExtra(p(56))));
        // The same id again with another message: the tap carries the new one.
        TimeAlarm.createNotification(context, "Body 2", "Title", "chime", "chronos-1", null, "events", "Events",
                "Event news", null, 0, 3, null, null, GameApp.class, null);
        tap = shadowOf(notifications.getNotification("chronos-1".hashCode()).contentIntent).getSavedIntent();
        assertEquals("Body 2", tap.getStringExtra(p(51)));

        // Without title, channel or sound: the default channel under the app's label, default sound.
        TimeAlarm.createNotification(context, "Only", null, null, null, null, null, null, null, null, 0, 3, null, null,
                GameApp.class, null);
        // Without a chronos id, the notification is posted under the hashCode of the registry's
        // page-47 string, as the next line reads it.
        assertEquals("Titan", manager.getNotificationChannel(p(59)).getName());
        assertTrue((notifications.getNotification(p(47).hashCode()).defaults & Notification.DEFAULT_SOUND) != 0);
    }

    @Test
    public void cancelOneAndAllListActiveRemoveOutOfDate() throws Exception {
        int a = GameApp.createNotification("a", "A", 60, 0, 0, "TA", null, null, null, null, "", null);
        GameApp.createNotification("b", "B", 60, 0, 0, "TB", null, null, null, null, "", null);
        ShadowGameApp.calls.clear();
        // Cancelling by request code reports only a and leaves b scheduled.
        GameApp.cancelNotification(a);
        assertEquals(List.of("canceled:TA|A|a|3"), ShadowGameApp.calls);
        assertEquals(1, GameApp.scheduledNotifications.size());

        // One armed by an earlier process, saved under the (hidden) key and fields cancelAll reads;
        // it had no subtitle, so onStop left that field out.
        String saved = new org.json.JSONArray().put(new org.json.JSONObject().put(p(263), "old")
                .put(p(267), "Old").put(p(268), 77).put(p(274), 3)).toString();
        // commit writes synchronously, so cancelAllNotifications reads the saved entry at once.
        app.notificationPreferences.edit().putString(p(260), saved).commit();
        GameApp.cancelAllNotifications();
        assertTrue(GameApp.scheduledNotifications.isEmpty());
        // Index 0 holds a's cancellation from above, so the saved entry is the first record
        // cancelAll adds; its missing title leaves the first field empty.
        assertEquals("canceled:|Old|old|3", ShadowGameApp.calls.get(1));

        GameApp.createNotification("c", "C", 60, 0, 0, "TC", null, null, null, null, "", null);
        // A cutoff 61 seconds ahead lies past c's 60-second delay, so c counts as out of date and
        // is removed.
        app.removeOutOfDateNotifications(System.currentTimeMillis() + 61_000);
        assertTrue(GameApp.scheduledNotifications.isEmpty());

        manager.notify(1, new Notification());
        manager.notify(2, new Notification());
        // Two posted notifications count as active; once notifications are disabled the count
        // drops to 0.
        assertEquals(2, GameApp.getNumberOfActiveNotifications());
        notifications.setNotificationsEnabled(false);
        assertEquals(0, GameApp.getNumberOfActiveNotifications());
    }
}
