/*
 * Each DisplayManager callback calls one static native with only the display id: added goes to c,
 * changed to a, and removed to b. Because the natives are static, no listener instance reaches
 * native code.
 */
package tiae;

import android.hardware.display.DisplayManager;

/*
 * Forwards display added, changed and removed callbacks to native code.
 */
public class DisplayChangeListener implements DisplayManager.DisplayListener {

    static {
        NativeLoader.ensureLoaded();
        NativeRegistrar.a(DisplayChangeListener.class, 25545);
    }

    public static native void c(int displayId);

    public static native void a(int displayId);

    public static native void b(int displayId);

    @Override
    public void onDisplayAdded(int displayId) {
        c(displayId);
    }

    @Override
    public void onDisplayChanged(int displayId) {
        a(displayId);
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        b(displayId);
    }

}
