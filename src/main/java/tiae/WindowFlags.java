/*
 * Forwards to Window.setFlags, which changes only the bits named in mask and keeps the rest.
 */
package tiae;

import android.view.Window;

/**
 * Window flag call made for the game's activity.
 */
public final class WindowFlags {
    private WindowFlags() {}

    public static void setFlags(Window window, int flags, int mask) {
        window.setFlags(flags, mask);
    }
}
