/*
 * Robolectric tests for the SDK's background tasks. Each test clears the singleton, installs a
 * fresh instance, and unwraps its SharedPreferences through the local store. It then runs
 * ActionRunnable, StartupTask, HelpshiftTask or ChatConfigTask directly and drains the task-queue
 * looper so queued work has finished before the asserts. A shadow catches the keyboard calls bound
 * for the engine and records them in a static list. The daily-sync tests move the main looper's
 * clock forward by days or hours to land a launch inside or outside a one-day window.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.helpshift.activities.HSDebugActivity;
import com.sellerex.titan.KeyboardDialog;
import com.sellerex.titan.VirtualKeyboardHandler;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = SupportTasksTest.ShadowKeyboard.class)
public class SupportTasksTest {
    /** Records the keyboard calls into the engine. */
    @Implements(VirtualKeyboardHandler.class)
    public static class ShadowKeyboard {
        /**
         * Static because the shadow's methods are static. Calls are kept in the order they happen,
         * and text calls are recorded as "text " followed by the string.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void inputTextChanged(String text) {
            calls.add("text " + text);
        }

        @Implementation
        protected static void inputOkPressed() {
            calls.add("ok");
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private HelpshiftSdk sdk;
    private SharedPreferences prefs;

    @Before
    public void install() {
        // Cleared so each test starts without an instance left by an earlier test. sdk is then
        // read back from this same static field after install.
        HelpshiftSdk.instance = null;
        HelpshiftSdk.install(app, "key", "example.test", new HashMap<>());
        sdk = HelpshiftSdk.instance;
        // The local store holds its preferences inside a MultiTypeHolder. The two casts unwrap
        // that so tests can read the raw keys the tasks write.
        prefs = (SharedPreferences) ((MultiTypeHolder) sdk.localStore.value).value;
    }

    private void idle() {
        // Runs everything queued on the SDK's task-queue looper, so work a task posted there is
        // done before the following asserts.
        shadowOf(sdk.taskQueue.getLooper()).idle();
    }

    @Test
    public void actionRunnableRunsTheHeldTaskOrOpensTheDebugger() {
        DebugActivityOwner owner = new DebugActivityOwner(app);
        owner.taskRef = new WeakReference<>(new HelpshiftTask("tapped", 1));
        // Index 0 runs the task held by the owner's weak reference. Its breadcrumb only shows up
        // after the queue is idled.
        new ActionRunnable(owner, 0).run();
        idle();
        assertEquals("[\"tapped\"]", sdk.localStore.loadBreadcrumbs().toString());

        // Index 1 starts the debugger activity. Robolectric records the intent instead of
        // launching it, so its class and title extra can be checked.
        new ActionRunnable(owner, 1).run();
        Intent debugger = shadowOf(app).getNextStartedActivity();
        assertEquals(HSDebugActivity.class.getName(), debugger.getComponent().getClassName());
        assertEquals("Helpshift Debugger", debugger.getStringExtra("title"));
    }

    @Test
    public void launchSyncSendsEventsOnceADayAndRegistersAnUnsyncedToken() {
        sdk.syncManager.pendingEvents.put("faqs");
        sdk.localStore.saveFailedEvents(new JSONArray().put("lost"));
        sdk.registerPushToken("token-1");
        // Two days ahead puts this launch past the once-a-day window, so the first StartupTask
        // sends a daily batch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2));
        new StartupTask(1).run();
        idle();
        // The network client's string lists each request payload in order: the pending events
        // first, then the stored failed events. The failed events are cleared once they are sent.
        assertEquals("[[\"faqs\"], [\"lost\"]]", sdk.networkClient.toString());
        assertEquals(0, sdk.localStore.loadFailedAnalyticsEvents().length());
        // The launch registers the token given before it and then reports it as synced.
        assertEquals("token-1", sdk.chatSettings.registry.registeredToken);
        assertTrue(sdk.chatSettings.isPushTokenSynced());

        // A second launch the same day sends no daily batch; the synced token leads to the launch sync.
        sdk.syncManager.pendingEvents.put("conversation");
        new StartupTask(1).run();
        idle();
        assertEquals("[[\"faqs\"], [\"lost\"], [\"conversation\"]]", sdk.networkClient.toString());
        // The daily sync on the first launch wrote this timestamp, and it is still set.
        assertTrue(prefs.getLong("app_launch_last_sync_timestamp", 0) > 0);
    }

    @Test
    public void dailySyncTimeKeptAcrossLaunchesUntilTheNextDailySync() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(2));
        sdk.syncManager.pendingEvents.put("faqs");
        new StartupTask(1).run();
        // This is the time of the daily sync done two days in. A launch 12 hours later must leave
        // it unchanged.
        long synced = prefs.getLong("app_launch_last_sync_timestamp", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(12));
        new StartupTask(1).run();
        assertEquals(synced, prefs.getLong("app_launch_last_sync_timestamp", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(14));
        sdk.syncManager.pendingEvents.put("conversation");
        new StartupTask(1).run();
        // 12 + 14 = 26 hours after the first sync, which is past a day. So this launch syncs and
        // stores synced plus 26 hours in milliseconds.
        assertEquals(synced + Duration.ofHours(26).toMillis(), prefs.getLong("app_launch_last_sync_timestamp", 0));
    }

    @Test
    public void keyboardTasksStashTextWithoutADialogAndReportToTheEngine() {
        // With no dialog open, engine text is expected in the static initialText stash.
        KeyboardDialog.currentInstance = null;
        new HelpshiftTask("from engine", 3).run();
        assertEquals("from engine", KeyboardDialog.initialText);
        new HelpshiftTask("typed", 4).run();
        // Kind 4 reports the typed text and StartupTask kind 5 reports OK, and the list shows them
        // in that order.
        new StartupTask(5).run();
        assertEquals(List.of("text typed", "ok"), ShadowKeyboard.calls);
    }

    @Test
    public void chatConfigTaskStoresWebchatDeletesLocalDataAndSetsTheIconFlag() {
        ChatController controller = new ChatController(new ChatStore(sdk.localStore), sdk.chatSettings);
        // Kind 0 stores the JSON string unchanged under the webchat key.
        new ChatConfigTask(controller, "{\"v\":1}", 0).run();
        assertEquals("{\"v\":1}", prefs.getString("webchat", null));

        sdk.localStore.putString("local_storage_data", "{\"a\":1,\"b\":2}");
        // Kind 1 removes the listed keys from the stored object. The absent "x" causes no error,
        // and only b is left.
        new ChatConfigTask(controller, "{\"data\":[\"a\",\"x\"]}", 1).run();
        assertEquals("{\"b\":2}", prefs.getString("local_storage_data", null));

        // Kind 2 sets the chat-icon flag from issueExists.
        new ChatConfigTask(controller, "{\"issueExists\":true}", 2).run();
        assertTrue(prefs.getBoolean("show_chat_icon_in_helpcenter", false));
    }
}
