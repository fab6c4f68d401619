/*
 * Checks the events SentryTitan passes to Sentry, read back from a shared list reached through
 * Sentry.b(). Each test clears that static list first, then calls captureException,
 * captureWarning, addEvent or, through GameApp.createNotification, the alarm path. It compares the
 * recorded throwable, level, fingerprints and attachments in the order the calls were made.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;

import io.sentry.Attachment;
import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;

import tiae.CacheRegistry;
import unnamed.EventLevel;

/** Crash reports: what the crash reporter stand-in is handed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SentryTitanTest {
    /** An alarm service past its limit of alarms. */
    @Implements(AlarmManager.class)
    public static class FullAlarms extends ShadowAlarmManager {
        /**
         * Throwing from set makes createNotification's alarm request fail, and the error report
         * that follows is what the test reads.
         */
        @Implementation
        protected void set(int type, long triggerAtTime, PendingIntent operation) {
            throw new IllegalStateException("too many alarms");
        }
    }

    /**
     * The list is held once for the class; setUp clears it because entries stay between tests.
     */
    private static final List<SentryEvent> events = Sentry.b().events;

    @Before
    public void setUp() {
        events.clear();
    }

    @Test
    public void exceptionAndWarningAreCaptured() {
        Exception e = new RuntimeException("boom");
        SentryTitan.captureException(e);
        SentryTitan.captureWarning("low memory");
        assertSame(e, events.get(0).throwable);
        SentryEvent warning = events.get(1);
        // The expected warning text is the registry string placed before the message; the test
        // expects it twice, then WARNING, then as the only fingerprint.
        String text = CacheRegistry.getPage(192) + "low memory";
        assertEquals(List.of(text, text, SentryLevel.WARNING, List.of(text)),
                List.of(warning.b0.a, warning.b0.b, warning.f0, warning.fingerprints));
        assertNull(warning.throwable);
        assertTrue(warning.attachments.isEmpty());
    }

    @Test
    public void addEventCarriesDeviceLevelFingerprintAndAttachments() {
        Exception e = new IllegalStateException();
        byte[] log = {1, 2};
        SentryTitan.addEvent("device-1", EventLevel.ERROR, e, new SentryTitan.EventAttachment[] {
                new SentryTitan.EventFileAttachment("/data/app/crash.txt"),
                new SentryTitan.EventBytesAttachment("log.bin", log)}, "group-1");
        // A null device, throwable and attachment array with an empty group must still give an
        // event, with no fingerprint list and an empty attachment list.
        SentryTitan.addEvent(null, EventLevel.WARNING, null, null, "");
        SentryEvent event = events.get(0);
        assertEquals(List.of("device-1", SentryLevel.ERROR, List.of("group-1")), List.of(event.b0.b, event.f0, event.fingerprints));
        assertSame(e, event.throwable);
        Attachment file = event.attachments.get(0);
        Attachment bytes = event.attachments.get(1);
        // A file attachment keeps the full path and takes the last path segment, crash.txt, as its
        // file name.
        assertEquals(List.of("/data/app/crash.txt", "crash.txt", "log.bin"), List.of(file.pathname, file.filename, bytes.filename));
        assertArrayEquals(log, bytes.bytes);

        SentryEvent bare = events.get(1);
        assertEquals(SentryLevel.WARNING, bare.f0);
        assertTrue(bare.b0 == null && bare.throwable == null && bare.fingerprints == null && bare.attachments.isEmpty());
    }

    @Test
    @Config(shadows = FullAlarms.class)
    public void aRefusedAlarmIsReportedWithTheDataFolderFile() {
        GameApp app = Robolectric.buildActivity(GameApp.class).get();
        // createNotification is static, so the activity is installed as currentInstance for the
        // call and cleared afterwards.
        GameApp.currentInstance = app;
        // The alarm manager is assigned by hand because the activity is only built, never created.
        app.alarmManager = app.getSystemService(AlarmManager.class);
        // Saved notifications stay unread: their default is a hidden string.
        assertEquals(0, GameApp.createNotification("n-1", "Now", 0, 0, 0, "Due", null, null, null, null, "", null));
        GameApp.currentInstance = null;
        SentryEvent event = events.get(0);
        assertEquals(List.of(SentryLevel.ERROR, IllegalStateException.class), List.of(event.f0, event.throwable.getClass()));
        // The attachment path is the app data folder, the parent of filesDir, with the registry's
        // page-299 string added to the end.
        assertEquals(app.getFilesDir().getParent() + CacheRegistry.getPage(299), event.attachments.get(0).pathname);
        // Exactly one event: the refused alarm is reported once.
        assertEquals(1, events.size());
    }
}
