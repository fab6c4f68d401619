/*
 * Tests PushMessageService in three areas: how incoming pushes are parsed and reported to the
 * engine, how push tokens reach the engine with a status, and the notification-permission flow at
 * API 33 and below. It reuses TimeAlarmTest's ShadowGameApp, whose static calls list records
 * engine calls as strings. It also reuses that class's helper p, which supplies keys and values by
 * number. setUp starts a game and a service. tearDown resets the current game, the
 * libraries-loaded flag and SDK_INT, all of them static.
 */
package com.sellerex.titan;

import static com.sellerex.titan.TimeAlarmTest.ShadowGameApp.calls;
import static com.sellerex.titan.TimeAlarmTest.p;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppInstance;

/** Pushes, the push token and the notification permission. Hidden keys are sent as the stand-in spells them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = TimeAlarmTest.ShadowGameApp.class)
public class PushMessageServiceTest {
    private GameApp app;
    private PushMessageService service;

    @Before
    public void setUp() {
        app = TimeAlarmTest.startGame();
        TitanApplication.s_inForeground = false; // a game started by an earlier test may have left it set
        service = Robolectric.buildService(PushMessageService.class).create().get();
    }

    @After
    public void tearDown() {
        GameApp.currentInstance = null;
        TitanApplication.nativeLibrariesLoaded = false;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    /**
     * Takes flattened key/value pairs into a Bundle; an odd count throws
     * ArrayIndexOutOfBoundsException. The bundle is wrapped in a RemoteMessage and handed straight
     * to onMessageReceived.
     */
    private void receive(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(bundle));
    }

    @Test
    public void pushIsTrackedWithSourceFromTypeChronosIdOrServer() {
        // The notification is built, but its service's name is hidden, so nothing is posted.
        receive("gcm.notification.title", "Hi", "gcm.notification.body", "There", p(179), "n-1", p(180), p(181).toUpperCase());
        assertEquals(List.of("receivedOnly:Hi|There|n-1|4"), calls);
        // The id is recorded as displayed even though nothing was posted.
        assertTrue(GameApp.displayedNotifications.containsKey("n-1"));

        // Title from the nested fields, body from the top-level fields, id from the merged data.
        receive(p(165), "{\"" + p(166) + "\":{\"" + p(168) + "\":{\"" + p(169) + "\":\"Nested\"},\"" + p(167)
                + "\":{\"" + p(179) + "\":\"merged\"}}}", p(168), "{\"" + p(170) + "\":\"Top\"}", p(178), "c-1");
        assertEquals("receivedOnly:Nested|Top|merged|1", calls.get(1));

        // Nothing given: placeholders and a fresh id, source SERVER.
        receive();
        // With no fields, title and body both become p(182) and the id is a random 36-character
        // UUID, source 2.
        assertTrue(calls.toString(), calls.get(2).matches("receivedOnly:" + p(182) + "\\|" + p(182) + "\\|[0-9a-f-]{36}\\|2"));
        // None of the three pushes posted a notification.
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void supportChatOtherSdkAndReflectiveHandlerConsumePush() {
        // No game: the support-chat push is dropped.
        GameApp.currentInstance = null;
        HelpshiftTitan.started = false;
        receive(p(159), p(160));
        // With no game, the chat is never started.
        assertFalse(HelpshiftTitan.started);
        // A game whose UI thread is not this one: the chat starts and its work is queued there.
        GameApp.currentInstance = new GameApp();
        receive(p(159), p(160));
        assertTrue(HelpshiftTitan.started);
        // The chat's work waits on the main looper rather than running here.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());

        // This push is handled outside the engine and posts exactly one notification.
        receive("zendesk_message", "An agent replied");
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).size());
        receive("consume", "yes");
        // None of these pushes produced an engine call.
        assertEquals(List.of(), calls);
    }

    @Test
    public void newAndFetchedTokensReachEngineWithStatus() throws InterruptedException {
        service.onNewToken("tok-1");
        // onNewToken reports status 0 with the token. Fetching before Firebase is set up reports
        // -2.
        PushMessageService.getToken(false);
        assertEquals(List.of("push:0|tok-1|" + p(183), "push:-2|" + p(147) + "|" + p(150)), calls);

        // Firebase's start-up provider runs as the process starts; with the permission, register
        // fetches the token.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        // Once the permission is granted, register fetches a token asynchronously. The loop below
        // idles up to 100 times, 20 ms apart, until a third call arrives.
        shadowOf(app.getApplication()).grantPermissions(p(153));
        PushMessageService.register();
        for (int i = 0; i < 100 && calls.size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The fetched token is UUID-shaped and its last field is empty.
        assertTrue(calls.toString(), calls.get(2).matches("push:0\\|[0-9a-f-]{36}\\|"));

        // With no default Firebase app, the forced fetch fails with status -1.
        ReflectionHelpers.setStaticField(AppInstance.class, "defaultApp", null);
        PushMessageService.getToken(true);
        assertEquals("push:-1|" + p(147) + "|" + p(149), calls.get(3));
        // A stopped game is not told of new tokens, so the count stays at 4.
        app.stopped = true;
        service.onNewToken("tok-2");
        assertEquals(4, calls.size());
    }

    @Test
    public void permissionFromApi33IsRequestedAndAnswered() {
        // At SDK 35 nothing is granted or requested yet.
        assertFalse(PushMessageService.isPermissionGranted());
        assertFalse(PushMessageService.hasPermissionBeenRequested());
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p(157), true);
        assertTrue(PushMessageService.shouldShowPermissionRationale());

        List<Boolean> answers = new ArrayList<>();
        PushMessageService.requestPermission(answers::add);
        // The request uses code 980002 and asks for p(156).
        ShadowActivity.PermissionsRequest request = shadowOf(app).getLastRequestedPermission();
        assertEquals(980002, request.requestCode);
        assertArrayEquals(new String[] {p(156)}, request.requestedPermissions);
        // Written under the (hidden) names the request uses; the check reads its own (also hidden).
        assertTrue(app.getSharedPreferences(p(154), 0).getBoolean(p(155), false));
        // Written under the names the check reads, so the requested flag becomes true.
        app.getSharedPreferences(p(151), 0).edit().putBoolean(p(152), true).commit();
        assertTrue(PushMessageService.hasPermissionBeenRequested());

        // A foreign request code is ignored. The first answer for 980002 (denied) reaches the
        // callback as false, and the later grant adds nothing, so the callback is used once.
        app.onRequestPermissionsResult(1, new String[] {"other"}, new int[] {0});
        app.onRequestPermissionsResult(980002, request.requestedPermissions, new int[] {-1});
        app.onRequestPermissionsResult(980002, request.requestedPermissions, new int[] {0});
        assertEquals(List.of(false), answers);

        shadowOf(app.getApplication()).grantPermissions(p(153));
        assertTrue(PushMessageService.isPermissionGranted());
        assertFalse(PushMessageService.shouldShowPermissionRationale());
        // Once the permission is granted, the request answers true at once.
        PushMessageService.requestPermission(answers::add);
        assertEquals(List.of(false, true), answers);
    }

    @Test
    public void permissionBelowApi33IsGrantedAtOnce() {
        // Below 33 the permission needs no request: it counts as granted, is answered true at
        // once, and no request is made.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        assertTrue(PushMessageService.isPermissionGranted());
        assertFalse(PushMessageService.shouldShowPermissionRationale());
        List<Boolean> answers = new ArrayList<>();
        PushMessageService.requestPermission(answers::add);
        assertEquals(List.of(true), answers);
        assertEquals(null, shadowOf(app).getLastRequestedPermission());
    }
}
