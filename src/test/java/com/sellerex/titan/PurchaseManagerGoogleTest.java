/*
 * Drives PurchaseManagerGoogle against BillingConnection, whose store response code the tests set
 * (0 by default, restored in tearDown). The store answers on billingClient's executor and results
 * come back on the main looper, so settle waits for both in turn. Billing results can be reported
 * to Sentry at random, drawn from SentryTitan.random. Tests seed it so each draw is known, then
 * read the events back from Sentry.b().events. The last test checks that GameApp forwards only the
 * purchase request code to the manager.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import io.sentry.Sentry;
import io.sentry.SentryEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import tiae.CacheRegistry;
import unnamed.BillingConnection;
import unnamed.BillingResponse;
import unnamed.BillingResponses;

/** The purchase manager against the store stand-in, which answers as for an unpaid user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseManagerGoogleTest {
    private GameApp app;

    @Before
    public void setUp() {
        // The recorded events are static and would otherwise carry over from earlier tests.
        Sentry.b().events.clear();
        app = Robolectric.buildActivity(GameApp.class).get();
        GameApp.currentInstance = app;
    }

    @After
    public void tearDown() {
        BillingConnection.setStoreResponse(0);
        GameApp.currentInstance = null;
    }

    /** Lets the store's query thread and then the UI thread finish what is waiting. */
    private static void settle(PurchaseManagerGoogle manager) throws Exception {
        // Waiting on an empty task blocks until the executor gets to it. The main looper is then
        // idled again to deliver what the store posted back.
        ShadowLooper.idleMainLooper();
        manager.billingClient.getExecutor().submit(() -> null).get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void connectsAndOnResumeFindsNoPurchases() throws Exception {
        // Seed 1 makes none of the draws below come out as a report.
        SentryTitan.random.setSeed(1);
        PurchaseManagerGoogle manager = new PurchaseManagerGoogle(app, "");
        // Billing is unavailable until the connection has answered.
        assertFalse(manager.isBillingAvailable());
        settle(manager);
        assertTrue(manager.isBillingAvailable());
        assertEquals(0, manager.lastBillingResult.responseCode);
        assertEquals(List.of(), manager.billingListener.purchases);
        assertNull(manager.getProductDetailsImplementation("gems"));

        // Nulled so the check below proves that the resume queried purchases again, rather than
        // leaving the old list.
        manager.billingListener.purchases = null;
        app.purchaseManager = manager;
        // The resume reaches the manager only through app.purchaseManager, set just above.
        app.handleResume(true);
        settle(manager);
        assertEquals(List.of(), manager.billingListener.purchases);
        // None of the three results drew the one in a thousand.
        assertTrue(Sentry.b().events.isEmpty());
    }

    @Test
    public void billingUnavailableIsStoredAndASampledResultReported() throws Exception {
        // The store now answers every call with code 3.
        BillingConnection.setStoreResponse(3);
        PurchaseManagerGoogle manager = new PurchaseManagerGoogle(app, "");
        SentryTitan.random.setSeed(2082); // its first draw is the one in a thousand
        settle(manager);
        assertFalse(manager.isBillingAvailable());
        assertEquals(3, manager.lastBillingResult.responseCode);
        // With billing unavailable, onResume queries nothing, so purchases stay null.
        manager.onResume();
        settle(manager);
        assertNull(manager.billingListener.purchases);
        SentryEvent warning = Sentry.b().events.get(0);
        // The fingerprint joins the texts CacheRegistry returns around the response code 3. Only
        // one of the results is reported.
        String text = CacheRegistry.getPage(192) + CacheRegistry.getPage(534) + 3 + CacheRegistry.getPage(535);
        assertEquals(List.of(text), warning.fingerprints);
        assertEquals(1, Sentry.b().events.size());
    }

    @Test
    public void aQueryTheStoreLeavesUnansweredTimesOut() throws Exception {
        SentryTitan.random.setSeed(1);
        PurchaseManagerGoogle manager = new PurchaseManagerGoogle(app, "");
        CountDownLatch busy = new CountDownLatch(1);
        // A task blocked on the latch holds the executor, so the purchase query is never answered.
        manager.billingClient.getExecutor().submit(() -> { busy.await(); return null; });
        ShadowLooper.idleMainLooper();
        SentryTitan.random.setSeed(2082);
        // Thirty seconds of main-looper time fire the timeout. The reported fingerprint then
        // carries the timeout result's code and its debug message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(manager.billingListener.purchases);
        BillingResponse timeout = BillingResponses.serviceTimeoutResult;
        String text = CacheRegistry.getPage(192) + CacheRegistry.getPage(534) + timeout.responseCode
                + CacheRegistry.getPage(535) + timeout.debugMessage;
        assertEquals(List.of(text), Sentry.b().events.get(0).fingerprints);
        // Releases the executor thread so it does not stay blocked after the test.
        busy.countDown();
    }

    @Test
    public void onlyThePurchaseRequestCodeIsForwarded() {
        List<Integer> forwarded = new ArrayList<>();
        // An anonymous subclass records each request code it is handed instead of handling it.
        app.purchaseManager = new PurchaseManagerGoogle(app, "") {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                forwarded.add(requestCode);
            }
        };
        app.onActivityResult(PurchaseManagerGoogle.PURCHASE_REQUEST_CODE, -1, null);
        // 10000005 is not the purchase request code (10000004, per the assertion), so it is not
        // forwarded.
        app.onActivityResult(10000005, -1, null);
        assertEquals(List.of(10000004), forwarded);
    }
}
