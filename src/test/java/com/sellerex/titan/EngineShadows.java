package com.sellerex.titan;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Records the engine calls (the natives) that the screens make. */
public final class EngineShadows {
    public static final List<String> calls = new ArrayList<>();

    @Implements(GameApp.class)
    public static class Game extends ShadowActivity {
        @Implementation protected static void dialogDismissed(int id, int button) { calls.add("dismissed " + id + " " + button); }
        @Implementation protected static void nOnTouchEvent(int type, int x, int y, int id) { calls.add("touch " + type + " " + x + " " + y + " " + id); }
        @Implementation protected static void nOnMouseHoverEvent(float x, float y) { calls.add("hover " + x + " " + y); }
        @Implementation protected static void nOnMouseEvent(float h, float v) { calls.add("mouse " + h + " " + v); }
        @Implementation protected static void nOnSurfaceCreated(Surface s) { calls.add("created"); }
        @Implementation protected static void nOnSurfaceChanged(Surface s, int w, int h) { calls.add("changed " + w + " " + h); }
        @Implementation protected static void nOnSurfaceDestroyed(Surface s) { calls.add("destroyed"); }
    }

    @Implements(VirtualKeyboardHandler.class)
    public static class Keyboard {
        @Implementation protected static void inputTextChanged(String text) { calls.add("text " + text); }
        @Implementation protected static void inputOkPressed() { calls.add("ok"); }
    }

    @Implements(ScExternalWebView.class)
    public static class WebView {
        @Implementation protected void onPageFinished(String url) { calls.add("finished " + url); }
        @Implementation protected void onPageFailed(String url) { calls.add("failed " + url); }
    }
}
