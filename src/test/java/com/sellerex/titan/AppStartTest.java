/*
 * Checks the app's start with the engine's native methods replaced by recorders that write to
 * EngineShadows.calls. The first test takes the application Robolectric created from the manifest
 * and checks that it loaded the libraries and notified the engine. It then checks that the
 * foreground flag follows started activities. The second test builds GameApp bare and lets
 * onCreate run until SecurePreferences.initCiphers throws, then checks which fields were set
 * before that point and which stayed null. The third test starts GameApp through GameAppFixture
 * and follows the startup prompt through to the activity closing.
 */
package com.sellerex.titan;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The app's start in its host, as the manifest declares it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EngineShadows.Game.class, EngineShadows.Titan.class})
public class AppStartTest {
    @Test
    public void theApplicationLoadsTheLibrariesTellsTheEngineAndTracksTheForeground() {
        TitanApplication app = (TitanApplication) RuntimeEnvironment.getApplication();
        assertSame(app, TitanApplication.getAppContext());
        assertTrue(GameApp.isNativeLibraryLoaded());
        List<String> calls = EngineShadows.calls;
        // Only the last two entries are compared because calls is static and keeps entries from
        // earlier tests. Their order shows the library notice arrives before the
        // application-created notice.
        assertEquals(Arrays.asList("libraries loaded", "application created"), calls.subList(calls.size() - 2, calls.size()));

        // The flag is reset because earlier tests may have left it true.
        TitanApplication.s_inForeground = false;
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).create().start();
        assertTrue(TitanApplication.isInForeground());
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create().start();
        first.stop();
        // With two activities started, stopping one keeps the flag true and stopping the second
        // clears it, so the flag follows whether any activity is still started, not the last one
        // to stop.
        assertTrue(TitanApplication.isInForeground());
        second.stop();
        assertFalse(TitanApplication.isInForeground());
    }

    @Test
    public void gameAppStartsUntilTheKeyValueStoreNeedsItsHiddenCipherNames() {
        ActivityController<GameApp> controller = Robolectric.buildActivity(GameApp.class);
        GameApp game = controller.get();
        // The instance is taken before create so its fields can still be read after create throws.
        // The frame check confirms the throw comes from initCiphers and not from earlier in
        // onCreate.
        ArrayIndexOutOfBoundsException stop = assertThrows(ArrayIndexOutOfBoundsException.class, controller::create);
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(e ->
                e.getClassName().equals(SecurePreferences.class.getName()) && e.getMethodName().equals("initCiphers")));

        // Done before the stop: the instance, the lifecycle callbacks, the handler and the
        // emulator check's thread. The alarm service's name is hidden as well.
        assertSame(game, GameApp.getInstance());
        // mActivityLifecycleCallbacks is the Application's private list, read by reflection to
        // confirm that both GameApp's own callbacks and the application's backgroundObserver were
        // registered.
        List<?> callbacks = ReflectionHelpers.getField(game.getApplication(), "mActivityLifecycleCallbacks");
        assertTrue(callbacks.contains(game.lifecycleCallbacks));
        assertTrue(callbacks.contains(((TitanApplication) game.getApplication()).backgroundObserver));
        assertNotNull(game.mainHandler);
        assertNotNull(game.initThread);
        assertTrue(game.nativeInitialized);
        assertNull(game.alarmManager);
        // Not reached: the stores, the surface view, the purchase manager and the engine's create.
        assertNull(game.securePreferences);
        assertNull(game.glView);
        assertNull(game.purchaseManager);
    }

    @Test
    public void withoutItsLibrariesTheGameAsksToBeReinstalledFromItsStoreAndCloses() {
        // The surface is the content view under its resource id, and the prompt is posted to it.
        GameApp game = GameAppFixture.start().get();
        assertEquals("stage", game.getResources().getResourceEntryName(game.glView.getId()));
        // Posting to the view means StartupRunnable runs only when the main looper is idled on the
        // next line.
        game.glView.post(new StartupRunnable(game));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The game could not start. Please reinstall it from the store you got it from.",
                shadowOf(prompt).getMessage().toString());
        // Only after the positive button's click is processed by another idle is the activity
        // finishing.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }
}
