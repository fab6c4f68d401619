/*
 * Drives ScExternalWebView under Robolectric with the engine's WebView natives shadowed by
 * EngineShadows, whose shared calls list records what reaches the engine as "finished" or "failed"
 * plus the URL. setUp gives each test a started GameApp and a view that has an object pointer, has
 * been initialised and has been told to load PAGE, then idles the main looper so the queued work
 * runs. The tests then check the launched tab intent and service bind, the page-load timeout, and
 * what close tears down.
 */
package com.sellerex.titan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.NavigationListener;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EngineShadows.WebView.class})
public class ScExternalWebViewTest {
    private static final String PAGE = "http://127.0.0.1:8080/page.html";
    private GameApp app;
    private ScExternalWebView webView;

    @Before
    public void setUp() {
        // calls is static, so it is cleared before each test; otherwise an earlier test's record
        // would leak into the string comparisons below.
        EngineShadows.calls.clear();
        app = GameAppFixture.start().get();
        webView = new ScExternalWebView();
        webView.setObjPtr(42L);
        webView.init();
        webView.loadURL(PAGE);
        // Idling runs what init and loadURL posted to the main looper, so the tab intent and
        // service bind are already recorded when a test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTabOpensThePageAndItsResultReachesTheEngine() {
        ShadowActivity.IntentForResult tab = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(41036, tab.requestCode);
        assertEquals(PAGE, tab.intent.getDataString());
        assertEquals(1, tab.intent.getIntExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 0));
        assertTrue(webView.isVisible());
        Intent bound = shadowOf(app.getApplication()).getNextStartedService();
        assertEquals("android.support.customtabs.action.CustomTabsService", bound.getAction());

        // The connection and navigation callbacks are called directly with null arguments, so the
        // finish event reaches the view without any real tab service.
        webView.serviceConnection.onServiceConnected(null, null);
        webView.navigationListener.onNavigationEvent(NavigationListener.NAVIGATION_FINISHED, null);
        // Idling two minutes runs well past the 60-second timeout checked in the next test; only
        // the finished record appears, so the load event ended that timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals("[finished " + PAGE + "]", EngineShadows.calls.toString());
        assertTrue(webView.connectionHelper.loaded);
    }

    @Test
    public void aPageThatDoesNotLoadInTimeFails() {
        // 59000 ms is just short of the timeout, so nothing may be reported yet; the next 1000 ms
        // reaches 60000 ms and must give exactly one failed record.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(59000));
        assertTrue(EngineShadows.calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("[failed " + PAGE + "]", EngineShadows.calls.toString());
    }

    @Test
    public void closeEndsTheTabAndTheTimeout() {
        webView.close();
        // Idling past the timeout shows close also cancelled it, since no failed record appears
        // afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertFalse(webView.isVisible());
        assertEquals(0L, webView.getObjPtr());
        assertNull(webView.serviceConnection);
        // Exactly one unbound connection shows close released the service bind that setUp's load
        // made.
        assertEquals(1, shadowOf(app.getApplication()).getUnboundServiceConnections().size());
        assertTrue(EngineShadows.calls.isEmpty());
    }
}
