/*
 * Robolectric shadows that replace the app's native engine methods with recorders, so tests can
 * see which engine calls the Java side makes, with what values and in what order. Every shadow
 * appends a short text entry to the one static calls list. Tests clear that list during setup,
 * then compare it whole or read its tail. Each test class names only the shadows it needs in its
 * @Config. The one value the recorders give back is backHandled, which is what backButtonPressed
 * returns.
 */
package com.sellerex.titan;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

/** Records the engine calls (the natives) that the app and its screens make. */
public final class EngineShadows {
    /**
     * Shared by every shadow class and static, so entries outlive a test until someone clears the
     * list. Entries follow each method's format: for example, "touch 0 50 100 0" is type, x, y and
     * pointer id.
     */
    public static final List<String> calls = new ArrayList<>();
    /** What the engine answers to a back press. */
    public static boolean backHandled;

    @Implements(TitanApplication.class)
    public static class Titan extends ShadowApplication {
        @Implementation protected static void nOnNativeLibrariesLoaded() { calls.add("libraries loaded"); }
    }

    @Implements(GameApp.class)
    public static class Game extends ShadowActivity {
        @Implementation protected static void dialogDismissed(int id, int button) { calls.add("dismissed " + id + " " + button); }
        @Implementation protected static void nOnTouchEvent(int type, int x, int y, int id) { calls.add("touch " + type + " " + x + " " + y + " " + id); }
        @Implementation protected static void nOnMouseHoverEvent(float x, float y) { calls.add("hover " + x + " " + y); }
        /**
         * Records the horizontal and vertical amounts; a vertical scroll of -1 shows as "mouse 0.0
         * -1.0".
         */
        @Implementation protected static void nOnMouseEvent(float h, float v) { calls.add("mouse " + h + " " + v); }
        @Implementation protected static void nOnSurfaceCreated(Surface s) { calls.add("created"); }
        @Implementation protected static void nOnSurfaceChanged(Surface s, int w, int h) { calls.add("changed " + w + " " + h); }
        @Implementation protected static void nOnSurfaceDestroyed(Surface s) { calls.add("destroyed"); }
        @Implementation protected static void nOnApplicationCreate() { calls.add("application created"); }
        @Implementation protected static void nOnStart() { calls.add("start"); }
        @Implementation protected static void nOnResume() { calls.add("resume"); }
        @Implementation protected static void nOnPause() { calls.add("pause"); }
        @Implementation protected static void nOnStop() { calls.add("stop"); }
        @Implementation protected static void nOnRestart() { calls.add("restart"); }
        @Implementation protected static void nOnDestroy() { calls.add("destroy"); }
        @Implementation protected static void nOnWindowFocusChanged(boolean focus) { calls.add("focus " + focus); }
        /**
         * Only the orientation is recorded, so landscape shows as "configuration 2".
         */
        @Implementation protected static void nOnConfigurationChanged(Configuration c) { calls.add("configuration " + c.orientation); }
        @Implementation protected static void nOnTrimMemory(int level) { calls.add("trim " + level); }
        /**
         * The second argument is dropped, so only the key code appears, as in "down 29".
         */
        @Implementation protected static void nOnKeyDownEvent(int key, int c) { calls.add("down " + key); }
        @Implementation protected static void nOnKeyUpEvent(int key, int c) { calls.add("up " + key); }
        /**
         * Returns backHandled so a test chooses whether the engine consumes back; GameApp finishes
         * only when the answer is false.
         */
        @Implementation protected static boolean backButtonPressed() { calls.add("back"); return backHandled; }
        @Implementation protected static void handleDeeplinkURL(String url) { calls.add("deeplink " + url); }
        /**
         * Only the notification id is recorded.
         */
        @Implementation protected static void notificationReceived(GameApp.NotificationData d) { calls.add("received " + d.notificationId); }
        @Implementation protected static void nOnDisplayAdded(int displayId) { calls.add("display added"); }
        @Implementation protected static void nOnActivityResult(int request, int result, Intent data) { calls.add("result " + request + " " + result); }
        @Implementation protected static void setSafeMargins(int t, int b, int l, int r) { calls.add("margins " + t + " " + b + " " + l + " " + r); }
        @Implementation protected static void nRunFromUiThread(long callback) { calls.add("ui " + callback); }
        @Implementation protected static void logDebuggerException(String e) { calls.add("debugger " + e); }
    }

    @Implements(VirtualKeyboardHandler.class)
    public static class Keyboard {
        @Implementation protected static void inputTextChanged(String text) { calls.add("text " + text); }
        @Implementation protected static void inputOkPressed() { calls.add("ok"); }
        /**
         * Only the height is recorded; the width argument is dropped.
         */
        @Implementation protected static void keyboardSizeChanged(float h, float w) { calls.add("keyboard " + h); }
    }

    @Implements(ScExternalWebView.class)
    public static class WebView {
        @Implementation protected void onPageFinished(String url) { calls.add("finished " + url); }
        @Implementation protected void onPageFailed(String url) { calls.add("failed " + url); }
    }
}
