package tiae;

import android.view.Window;

/**
 * Window flag calls made for the game's windows.
 */
public final class WindowCalls {
    private WindowCalls() {
    }

    /**
     * Clears the given window flags, e.g. 2 (FLAG_DIM_BEHIND) on a transparent dialog.
     */
    public static void invoke(Window window, int flags) {
        window.clearFlags(flags);
    }

    public static void invokeFlags(Window window, int flags, int mask) {
        window.setFlags(flags, mask);
    }
}
