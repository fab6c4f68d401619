/*
 * Checks that framework callbacks are forwarded into the classes' a, b and c methods: broadcasts
 * to the manifest receivers, display events to DisplayChangeListener, a thread's run to
 * NativeRunnable, and accessibility calls through AccessibilityDelegateWrapper and
 * ViewAccessibilityProvider. Each shadow replaces the target method and appends a marker to the
 * shared calls list. The list is cleared before each test, so every assertion sees only the events
 * that test caused, in arrival order.
 */
package tiae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.shadows.ShadowDisplayManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {NativeCallbacksTest.NativeBoot.class, NativeCallbacksTest.NativeScreen.class,
        NativeCallbacksTest.NativeDisplay.class, NativeCallbacksTest.NativeRun.class, NativeCallbacksTest.NativeDelegate.class,
        NativeCallbacksTest.NativeProvider.class})
public class NativeCallbacksTest {
    // Typed Object so it can hold both marker strings and the delegate objects that the
    // accessibility test compares.
    static final List<Object> calls = new ArrayList<>();

    /** The runtime's side of each class: it notes what reached it. */
    @Implements(BootReceiver.class)
    public static class NativeBoot extends ShadowBroadcastReceiver {
        /**
         * The intent's action is recorded, so the test can tell which broadcast reached which
         * receiver.
         */
        @Implementation protected void a(Context context, Intent intent) { calls.add("boot " + intent.getAction()); }
    }

    @Implements(ScreenStateReceiver.class)
    public static class NativeScreen extends ShadowBroadcastReceiver {
        @Implementation protected void a(Context context, Intent intent) { calls.add("screen " + intent.getAction()); }
    }

    @Implements(DisplayChangeListener.class)
    public static class NativeDisplay {
        /**
         * Per the expected order, c receives added, a receives changed and b receives removed.
         */
        @Implementation protected static void c(int id) { calls.add("added"); }
        @Implementation protected static void a(int id) { calls.add("changed"); }
        @Implementation protected static void b(int id) { calls.add("removed"); }
    }

    @Implements(NativeRunnable.class)
    public static class NativeRun {
        /**
         * Records the current thread's name to show that run executes on the thread it was given
         * to, not on the caller's.
         */
        @Implementation protected void run() { calls.add(Thread.currentThread().getName()); }
    }

    /** Answers a provider query with a provider for the host, and performs every action. */
    @Implements(AccessibilityDelegateWrapper.class)
    public static class NativeDelegate {
        @Implementation
        protected AccessibilityNodeProvider a(View host, View.AccessibilityDelegate delegate) {
            calls.add(delegate);
            // Returns a real ViewAccessibilityProvider, so the test's performAction call goes on
            // to NativeProvider.
            return new ViewAccessibilityProvider(host);
        }

        @Implementation
        protected boolean a(View host, int action, Bundle args, View.AccessibilityDelegate delegate) {
            calls.add(delegate);
            return true;
        }
    }

    @Implements(ViewAccessibilityProvider.class)
    public static class NativeProvider {
        @Implementation
        protected boolean a(int virtualViewId, int action, Bundle arguments) {
            calls.add("node " + virtualViewId);
            return true;
        }
    }

    @Before
    public void clear() {
        calls.clear();
    }

    @Test
    public void broadcastsReachTheManifestReceivers() {
        Application app = RuntimeEnvironment.getApplication();
        // Relies on the receivers declared in the manifest; the idle below delivers the queued
        // broadcasts in the order they were sent.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("boot " + Intent.ACTION_BOOT_COMPLETED, "screen " + Intent.ACTION_SCREEN_OFF), calls);
    }

    @Test
    public void displayEventsReachNative() {
        Context context = RuntimeEnvironment.getApplication();
        DisplayManager displays = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        // A main-looper handler queues the display callbacks there, so they arrive only when the
        // looper is idled.
        displays.registerDisplayListener(new DisplayChangeListener(), new Handler(Looper.getMainLooper()));
        // The same id ties the add, change and remove events to one display.
        int id = ShadowDisplayManager.addDisplay("w100dp-h200dp");
        ShadowDisplayManager.changeDisplay(id, "w200dp-h100dp");
        ShadowDisplayManager.removeDisplay(id);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("added", "changed", "removed"), calls);
    }

    @Test
    public void runnableRunsNativeOnItsThread() throws Exception {
        Thread thread = new Thread(new NativeRunnable(), "worker");
        thread.start();
        // Joining ensures the worker has appended its name before the assertion reads the list.
        thread.join();
        assertEquals(Arrays.asList("worker"), calls);
    }

    @Test
    public void viewAccessibilityGoesToNativeWithTheWrappedDelegate() {
        View view = new View(RuntimeEnvironment.getApplication());
        View.AccessibilityDelegate inner = new View.AccessibilityDelegate();
        view.setAccessibilityDelegate(new AccessibilityDelegateWrapper(inner));
        // The action call reaches the wrapper's four-argument a, the provider lookup reaches the
        // two-argument a, and both receive the inner delegate; performAction on virtual view 4
        // then reaches the provider.
        assertTrue(view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null));
        assertTrue(view.getAccessibilityNodeProvider().performAction(4, AccessibilityNodeInfo.ACTION_FOCUS, null));
        // The order is the action, then the provider query, then the node action.
        assertEquals(Arrays.asList(inner, inner, "node 4"), calls);
    }
}
