/*
 * Exercises GameApp's jobs for the engine on an activity started by GameAppFixture, with engine
 * natives and keyboard callbacks recorded into EngineShadows.calls. setUp resets the back answer
 * and the keyboard flag, starts a fresh GameApp and clears the record, so each test's assertions
 * see only its own calls. tearDown restores SDK_INT because one test lowers it. Values that the
 * code reads through CacheRegistry pages are compared through p, so a test names the page number,
 * not its text. The tests cover lifecycle and focus, input, intents and listeners, lookups by
 * name, device queries and actions, safe margins, the store page request and keyboard size
 * reports.
 */
package com.sellerex.titan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.backup.BackupManager;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.hardware.display.DisplayManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.WindowInsets;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.util.ReflectionHelpers;

import tiae.CacheRegistry;

import unnamed.InsetsListener;

/**
 * GameApp's jobs for the engine, on a GameApp that GameAppFixture started as far as the hidden
 * strings let it. Engine calls are recorded by EngineShadows; where a job needs a hidden name
 * (a service, class or field name), the test shows where it stops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EngineShadows.Game.class, EngineShadows.Keyboard.class})
public class GameAppTest {
    // The same static list EngineShadows records into, so clearing it here clears the shared
    // record.
    private final List<String> calls = EngineShadows.calls;
    private ActivityController<GameApp> controller;
    private GameApp app;

    @Before
    public void setUp() {
        EngineShadows.backHandled = false;
        VirtualKeyboardHandler.visible = false;
        controller = GameAppFixture.start();
        app = controller.get();
        calls.clear();
    }

    @After
    public void tearDown() {
        // Always restored to 35, because deviceActions sets 25 to reach the older notification
        // settings form.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    // Gives the CacheRegistry page for a number, so expected values match what GameApp uses.
    private static String p(int page) {
        return CacheRegistry.getPage(page);
    }

    // Runs every task posted to the main looper that is due now; delayed tasks still wait.
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lifecycleStepsReachTheEngine() {
        // onResume looks the input-method service up by a hidden name, so it stops before the engine.
        assertThrows(NullPointerException.class, controller::resume);
        // The empty record shows that onResume throws before any engine call.
        assertTrue(calls.isEmpty());

        // Stopped without focus, the resume work waits until focus returns.
        app.onWindowFocusChanged(false);
        // Focus is lost before the stop. After restart the resume work is held as pending, and the
        // purchase manager resumes only once focus comes back.
        controller.pause().stop().restart();
        assertTrue(app.focusGainPending);
        assertFalse(app.purchaseManager.resumed);
        app.onWindowFocusChanged(true);
        assertTrue(app.purchaseManager.resumed);
        // The LinkedHashSet drops repeated entries while keeping first-seen order, so the check
        // reads each step once: focus false, pause, stop, restart, start, focus true.
        assertEquals(Arrays.asList("focus false", "pause", "stop", "restart", "start", "focus true"), new ArrayList<>(new LinkedHashSet<>(calls)));

        calls.clear();
        // A copy of the current configuration with its orientation set to landscape, recorded as
        // 2.
        Configuration landscape = new Configuration(app.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // TRIM_MEMORY_UI_HIDDEN is 20, so it is recorded as "trim 20".
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        List<String> late = new ArrayList<>();
        // Posted before destroy; late staying empty after the idle shows that destroy drops the
        // handler's pending work.
        app.mainHandler.post(() -> late.add("ran"));
        // onStart registers the display listener under a hidden service name; this stands in for it.
        app.getSystemService(DisplayManager.class).registerDisplayListener(app.displayListener, null);
        controller.destroy();
        // A display added after destroy records no "display added", so the listener registered
        // above was removed on destroy.
        ShadowDisplayManager.addDisplay("");
        idle();
        assertEquals(Arrays.asList("configuration 2", "trim 20", "destroy"), calls);
        assertTrue(late.isEmpty());
        List<?> callbacks = ReflectionHelpers.getField(app.getApplication(), "mActivityLifecycleCallbacks");
        // destroy also removes GameApp's lifecycle callbacks from the application.
        assertFalse(callbacks.contains(app.lifecycleCallbacks));
    }

    @Test
    public void inputIntentsAndResultsReachTheEngineAndTheListeners() {
        // KEYCODE_A is 29. Releasing escape (111) records a back request to the engine before the
        // key-up, as the expected order shows.
        app.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        app.onKeyUp(KeyEvent.KEYCODE_ESCAPE, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ESCAPE));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("game://open/shop")));
        List<String> seen = new ArrayList<>();
        // RESULT_OK is -1. The engine gets "result 7 -1", and the listener then gets the request
        // code.
        app.addActivityResultListener((request, result, data) -> seen.add("result " + request));
        app.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("down 29", "back", "up 111", "deeplink game://open/shop", "result 7 -1"), calls);

        // Without the engine's libraries only the placeholder shows: a tapped link or notification reaches no engine.
        TitanApplication.nativeLibrariesLoaded = false;
        calls.clear();
        // With the libraries off, both the link and the notification carried in the page-253 extra
        // are dropped. The flag is restored before the assertion so later steps see the engine as
        // loaded.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("game://open/shop")).putExtra(p(253), "n-1"));
        TitanApplication.nativeLibrariesLoaded = true;
        assertTrue(calls.isEmpty());

        // A listener may remove itself while the permission result is handed round.
        app.addActivityEventListener(new GameApp.ActivityEventListener() {
            @Override
            public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
                seen.add("once " + code);
                // This removes the listener during the hand-out. It still runs for code 1 while
                // the lambda also gets code 1 in the same round, then it is gone for code 2, so
                // removing a listener mid-round neither skips nor breaks the others.
                app.removeActivityEventListener(this);
            }
        });
        app.addActivityEventListener((code, permissions, results) -> seen.add("always " + code));
        app.onRequestPermissionsResult(1, new String[] {"p"}, new int[] {0});
        app.onRequestPermissionsResult(2, new String[] {"p"}, new int[] {0});
        // "result 7" comes first, from the activity result listener added earlier.
        assertEquals(Arrays.asList("result 7", "once 1", "always 1", "always 2"), seen);

        app.onMultiWindowModeChanged(true, new Configuration());
        app.onPictureInPictureModeChanged(false, new Configuration());
        // Entering multi-window and leaving picture-in-picture both set flags on the surface view.
        assertTrue(app.glView.inMultiWindowMode && app.glView.pendingPipExit);

        // The engine decides about back; when it does not handle it, the game closes.
        EngineShadows.backHandled = true;
        app.onBackPressed();
        assertFalse(app.isFinishing());
        EngineShadows.backHandled = false;
        app.onBackPressed();
        assertTrue(app.isFinishing());
    }

    @Test
    public void keyValuesWaitForStoresWhoseCipherNamesAreHidden() {
        // The stores are made in onCreate's engine block. Their cipher's IV, digest, charset and
        // key-algorithm names are hidden, so no store can be made; values stored before are dropped.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new SecurePreferences(app, p(359), "key", true));
        // Storing a value before any store exists neither throws nor creates one.
        app.storeKeyValue("k", "v");
        assertNull(app.getSecurePreferences());

        Bundle saved = new Bundle();
        // The bundle passed to start is the very instance getBundle returns.
        assertSame(saved, GameAppFixture.start(saved).get().getBundle());
        // requestBackup marks data changed through BackupManager.
        app.requestBackup();
        assertTrue(shadowOf(new BackupManager(app)).isDataChanged());
    }

    @Test
    public void resourcesAndBuildValuesByName() {
        // A bare name is looked up under a hidden resource type and is never found; a name that
        // carries its type is.
        assertEquals("Titan", app.getStringResourceByName("string/app_name"));
        // The bare name's lookup fails and yields the page-336 value, which is also what
        // getGooglePlayClientID returns.
        assertEquals(p(336), app.getStringResourceByName("app_name"));
        assertEquals(p(336), app.getGooglePlayClientID());
        assertEquals(app.getResources().getInteger(android.R.integer.config_shortAnimTime),
                app.getIntegerResourceByName("android:integer/config_shortAnimTime"));
        // An integer that is not found gives 0.
        assertEquals(0, app.getIntegerResourceByName("config_shortAnimTime"));
        // The game's BuildConfig class and the feature list's field are named by hidden strings.
        assertNull(app.getBuildConfigFromGame("VERSION_NAME"));
        assertFalse(GameApp.isFeatureEnabled("Promon"));
    }

    @Test
    public void deviceQueries() {
        // The default fingerprint does not count as an emulator. Once it is changed and a new
        // GameApp starts, the static queries answer for that newest instance, as getAPKPath
        // returning its sourceDir shows.
        assertFalse(GameApp.isEmulator());
        ShadowBuild.setFingerprint("generic/sdk_phone/emulator");
        GameApp emulator = GameAppFixture.start().get();
        assertTrue(GameApp.isEmulator());
        assertEquals(emulator.getApplicationInfo().sourceDir, GameApp.getAPKPath());

        // The audio and window services are looked up by hidden names.
        shadowOf(app.getSystemService(AudioManager.class)).setIsMusicActive(true);
        assertFalse(GameApp.isPlayingUserMusic());
        // isPortrait throws NullPointerException on the same kind of failed service lookup.
        assertThrows(NullPointerException.class, emulator::isPortrait);
        // With no notch reported, the size is {0, 0} and the check is false.
        assertArrayEquals(new int[] {0, 0}, GameApp.getHuaweiNotchSize(app));
        assertFalse(GameApp.hasHuaweiNotchInScreen(app));

        // The current mode is the default display's mode.
        assertEquals(emulator.getWindowManager().getDefaultDisplay().getMode(), GameApp.getCurrentDisplayMode());
        assertNotNull(GameApp.getDisplayModes());
        int mode = GameApp.getCurrentDisplayMode().getModeId();
        // setDisplayMode posts its work, so the window's preferredDisplayModeId changes only after
        // the idle.
        GameApp.setDisplayMode(mode);
        idle();
        assertEquals(mode, emulator.getWindow().getAttributes().preferredDisplayModeId);

        // This follows NotificationManager, so disabling notifications there flips the answer.
        assertTrue(GameApp.areNotificationsEnabled());
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        assertFalse(GameApp.areNotificationsEnabled());

        GameApp.currentInstance = null;
        // With currentInstance cleared, getAPKPath returns null instead of throwing.
        assertNull(GameApp.getAPKPath());
    }

    @Test
    public void safeMarginsFollowTheCutoutScaledToTheSurface() {
        // The listener onCreate's engine block sets from API 28.
        app.glView.setOnApplyWindowInsetsListener(new InsetsListener(app));
        DisplayMetrics real = new DisplayMetrics();
        app.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        app.setFixedSize(real.widthPixels / 2, real.heightPixels / 2);
        WindowInsets insets = new WindowInsets.Builder()
                .setDisplayCutout(new DisplayCutout(Insets.of(10, 80, 20, 40), null, null, null, null)).build();
        app.glView.dispatchApplyWindowInsets(insets);
        // The cutout's insets are left 10, top 80, right 20, bottom 40. Scaled by 0.5 they become
        // 5, 40, 10, 20, and setSafeMargins takes top, bottom, left, right, giving "margins 40 20
        // 5 10". The zero entry comes from setFixedSize.
        assertEquals(Arrays.asList("margins 0 0 0 0", "margins 40 20 5 10"), calls);
    }

    @Test
    public void deviceActions() {
        // The vibrator is looked up by a hidden name, so nothing vibrates.
        GameApp.vibrateDevice();
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        // The feedback constant 3 reaches the view only after the main looper runs the posted
        // work.
        GameApp.hapticFeedback(3);
        idle();
        assertEquals(3, shadowOf(app.glView).lastHapticFeedbackPerformed());

        GameApp.openNotificationSettings();
        Intent settings = shadowOf(app).getNextStartedActivity();
        // The intent uses action page 316 with the package under page 317; on SDK 25 the package
        // and uid go under pages 318 and 319 instead.
        assertEquals(p(316), settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(p(317)));
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        GameApp.openNotificationSettings();
        settings = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName(), settings.getStringExtra(p(318)));
        assertEquals(app.getApplicationInfo().uid, settings.getIntExtra(p(319), -1));

        assertEquals(5894, app.glView.getSystemUiVisibility());
        app.systemUiFlags = 4;
        app.setSystemUiVisibilityDelayed(100);
        // The flags set at start stay until the full delay passes: after 99 ms they are unchanged,
        // and at 100 ms systemUiFlags, 4, applies.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertEquals(5894, app.glView.getSystemUiVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(4, app.glView.getSystemUiVisibility());

        List<String> ran = new ArrayList<>();
        app.runOnView(() -> ran.add("view"));
        // runOnView runs the task on the view. runInUiThreadFromCpp hands the pointer back to the
        // engine, recorded as "ui 42", and runs nothing on the Java side.
        app.runInUiThreadFromCpp(42L);
        idle();
        assertEquals(Arrays.asList("view"), ran);
        assertEquals(Arrays.asList("ui 42"), calls);

        GameApp.debuggerException(new IllegalStateException("boom"));
        GameApp.debuggerWarning("careful");
        GameApp.debuggerWarning(null);
        assertTrue(app.getDebuggerExceptions().get(0).contains("IllegalStateException: boom"));
        assertEquals("careful", app.getDebuggerExceptions().get(1));
        // The exception is stored as text including its class and message, and the warning as
        // given; a null warning adds nothing, which leaves two entries.
        assertEquals(2, app.getDebuggerExceptions().size());

        GameApp.reloadApp();
        assertTrue(app.isFinishing());
        // reloadApp finishes the activity and starts its own intent again.
        assertSame(app.getIntent(), shadowOf(app).getNextStartedActivity());

        // Without a view, a runnable is reported to the engine instead.
        app.glView = null;
        Runnable lost = () -> ran.add("lost");
        app.runOnView(lost);
        // Without a surface view the task is not run. Instead the engine's debugger gets the
        // page-386 text followed by the task's toString.
        assertEquals(Arrays.asList("ui 42", "debugger " + p(386) + lost), calls);
    }

    @Test
    public void theStorePageOpensForAResultOnceAtATime() {
        List<Boolean> done = new ArrayList<>();
        // No app resolves the store's package: the fallback address, for any app.
        app.showStorePage("id", "back", done::add);
        ShadowActivity.IntentForResult store = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(GameApp.SHOW_STORE_PAGE_REQUEST_CODE, store.requestCode);
        assertEquals(p(387), store.intent.getAction());
        assertNull(store.intent.getPackage());
        assertEquals(p(393) + "id" + p(390) + "back", store.intent.getDataString());
        // A second request while the first is pending is answered false at once. The first is
        // answered true when RESULT_OK arrives.
        app.showStorePage("id", "back", done::add);
        shadowOf(app).receiveResult(store.intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(false, true), done);

        // The store app resolves: its own address and the caller's package.
        Intent primary = new Intent(p(387)).setPackage(p(388)).setData(Uri.parse(p(389) + "id" + p(390) + "back"));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = p(388);
        info.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(primary, info);
        app.showStorePage("id", "back", done::add);
        store = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(p(388), store.intent.getPackage());
        assertTrue(store.intent.getBooleanExtra(p(391), false));
        assertEquals(app.getPackageName(), store.intent.getStringExtra(p(392)));
        // A cancelled result answers false, which is the third entry in done.
        shadowOf(app).receiveResult(store.intent, Activity.RESULT_CANCELED, null);

        // Nothing opens it: the caller is told at once and may ask again.
        shadowOf(app.getApplication()).checkActivities(true);
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(primary, p(388));
        app.showStorePage("id", "back", done::add);
        assertEquals(Arrays.asList(false, true, false, false), done);
        assertFalse(app.storePageRequestPending.get());
        assertTrue(app.activityResultListeners.isEmpty());
    }

    @Test
    public void theKeyboardSizeIsReportedWhenItChanges() {
        VirtualKeyboardHandler.visible = true;
        app.keyboardSize = 300f;
        // A size is reported only when it changes: two calls while visible give one "keyboard
        // 300.0", and two while hidden give one "keyboard 0.0".
        app.beforeLogicCallback();
        app.beforeLogicCallback();
        VirtualKeyboardHandler.visible = false;
        app.beforeLogicCallback();
        app.beforeLogicCallback();
        assertEquals(Arrays.asList("keyboard 300.0", "keyboard 0.0"), calls);
    }
}
