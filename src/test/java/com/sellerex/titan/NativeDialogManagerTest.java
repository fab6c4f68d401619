/*
 * Drives NativeDialogManager's static dialog queue through a started GameApp under Robolectric and
 * reads each dialog back through ShadowDialog after idling the main looper. Engine callbacks are
 * checked as strings in EngineShadows.calls. Every test starts from cleared static state (current
 * dialog, pending queue, recorded calls), so one test's dialogs cannot leak into the next. The
 * dialog tests cover showing, queueing, button reports, dismiss-all and restart. The share tests
 * inspect the chooser intents the manager starts and what the file provider serves for a shared
 * file.
 */
package com.sellerex.titan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EngineShadows.Game.class})
public class NativeDialogManagerTest {
    // Kept so tests can reach the running GameApp and its fragment manager, and save its instance
    // state for the restart test.
    private ActivityController<GameApp> controller;

    @Before
    public void setUp() {
        // The manager's current dialog and queue are static and outlive a test in the same JVM, so
        // they are reset before the game starts.
        NativeDialogManager.currentDialog = null;
        NativeDialogManager.pendingDialogs.clear();
        controller = GameAppFixture.start();
        // Cleared after the start, so only calls made by the test itself are asserted.
        EngineShadows.calls.clear();
    }

    // Dialogs are shown through posted work, so the main looper is idled first. The latest dialog
    // is then the one the manager showed last.
    private static AlertDialog shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // An AlertDialog keeps all three buttons but hides those given no label, so visibility tells
    // which labels reached the dialog.
    private static boolean has(AlertDialog dialog, int which) {
        return dialog.getButton(which).getVisibility() == View.VISIBLE;
    }

    @Test
    public void oneButtonDialogReportsItsButton() {
        // Per the assertions, the arguments are title, neutral, positive and negative labels, then
        // message. Empty labels leave those buttons hidden. The returned id is what the engine is
        // later told.
        int id = NativeDialogManager.ShowDialog("Title", "Close", "", "", "Message");
        AlertDialog dialog = shown();
        assertTrue(dialog.isShowing() && NativeDialogManager.isDialogVisible());
        assertEquals("Message", shadowOf(dialog).getMessage().toString());
        assertEquals("Title", shadowOf(dialog).getTitle().toString());
        assertTrue(has(dialog, DialogInterface.BUTTON_NEUTRAL));
        assertFalse(has(dialog, DialogInterface.BUTTON_POSITIVE) || has(dialog, DialogInterface.BUTTON_NEGATIVE));
        // The dialog is hosted by a fragment under this tag; the restart test looks for the same
        // tag.
        assertNotNull(controller.get().getFragmentManager().findFragmentByTag(NativeDialogManager.VISIBLE_NATIVE_DIALOG_TAG));

        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The engine hears "dismissed <id> <button>". The neutral button counts as 1, and the next
        // test shows positive as 2 and negative as 3.
        assertEquals("[dismissed " + id + " 1]", EngineShadows.calls.toString());
        assertFalse(NativeDialogManager.isDialogVisible());
    }

    @Test
    public void requestsWaitTheirTurnWithTwoAndThreeButtons() {
        int first = NativeDialogManager.ShowDialog("A", "Later", "Yes", "", "first");
        // Requested while the first is showing, so it waits in pendingDialogs (size 1) instead of
        // replacing it.
        int second = NativeDialogManager.ShowDialog("B", "Later", "Yes", "No", "second");
        AlertDialog dialog = shown();
        assertEquals("first", shadowOf(dialog).getMessage().toString());
        assertTrue(has(dialog, DialogInterface.BUTTON_POSITIVE) && !has(dialog, DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, NativeDialogManager.pendingDialogs.size());

        // One click both reports the first dialog and, once the looper idles, brings up the queued
        // one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog next = shown();
        assertEquals("second", shadowOf(next).getMessage().toString());
        assertTrue(has(next, DialogInterface.BUTTON_NEUTRAL) && has(next, DialogInterface.BUTTON_POSITIVE) && has(next, DialogInterface.BUTTON_NEGATIVE));
        next.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Reports keep request order: the first with positive (2), the second with negative (3).
        assertEquals("[dismissed " + first + " 2, dismissed " + second + " 3]", EngineShadows.calls.toString());
    }

    @Test
    public void dismissAllClosesWithoutReporting() {
        NativeDialogManager.ShowDialog("A", "OK", "", "", "a");
        NativeDialogManager.ShowDialog("B", "OK", "", "", "b");
        AlertDialog dialog = shown();
        // Unlike a button click, this closes the shown dialog and drops the queued one without
        // reporting either to the engine.
        NativeDialogManager.nativeDialogDismissAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing() || NativeDialogManager.isDialogVisible());
        assertTrue(NativeDialogManager.pendingDialogs.isEmpty());
        assertTrue(EngineShadows.calls.isEmpty());
    }

    @Test
    public void aDialogLeftFromThePreviousRunIsDismissedAtStartup() {
        NativeDialogManager.ShowDialog("A", "OK", "", "", "a");
        shown();
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // Forgetting the current dialog models a process that returns with the dialog fragment
        // restored but without the manager knowing of it. The new start must find that fragment
        // and dismiss it without a report.
        NativeDialogManager.currentDialog = null;
        GameApp restarted = GameAppFixture.start(saved).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(restarted.getFragmentManager().findFragmentByTag(NativeDialogManager.VISIBLE_NATIVE_DIALOG_TAG));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(EngineShadows.calls.toString().contains("dismissed"));
    }

    @Test
    public void textAndUrlSharesOpenTheChooser() {
        GameApp app = controller.get();
        // The post intent arrives wrapped in a chooser. Its action and extra key are compared as
        // the code spells them.
        NativeDialogManager.ShowPostDialog("Look", "Share");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent post = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("p428", post.getAction());
        assertEquals("Look", post.getStringExtra("p430"));
        // The URL variant carries the link under its own extra.
        NativeDialogManager.ShowPostURLDialog("Look", "Share", "http://127.0.0.1/page.html");
        Intent url = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1/page.html", url.getStringExtra("p434"));
    }

    @Test
    public void sharedFilesAreServedThroughTheFileProvider() throws Exception {
        GameApp app = controller.get();
        File file = new File(app.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes, so the size the provider reports can be checked exactly.
            out.write(new byte[] {1, 2, 3});
        }
        NativeDialogManager.ShowShareFilesDialog("Share", new String[] {file.getPath()});
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The read grant lets the app picked in the chooser open the content URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        ArrayList<Uri> uris = share.getParcelableArrayListExtra("p438");
        // A file in the cache dir is served under the provider's authority with a "cache" root and
        // the file name. Its MIME type follows from the .png extension.
        assertEquals("content://com.sellerex.brawlstarsp435/cache/shot.png", uris.get(0).toString());
        assertEquals("image/png", app.getContentResolver().getType(uris.get(0)));
        try (Cursor cursor = app.getContentResolver().query(uris.get(0), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // The provider answers OpenableColumns.SIZE with the file's length, 3 here.
            assertEquals(3, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
