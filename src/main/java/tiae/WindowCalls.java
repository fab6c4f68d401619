/*
 * Two static forwards to Window's flag methods.
 */
package tiae;

import android.view.Window;

/**
 * Window flag calls made for the keyboard dialog.
 */
public final class WindowCalls {
    private WindowCalls() {}

    /**
     * Clears flags: the dialog is see-through and full size, so the dim behind it (flag 2) goes.
     */
    public static void invoke(Window window, int flags) {
        window.clearFlags(flags);
    }

    /**
     * setFlags changes only the bits set in mask. For example, flags 0x1 with mask 0x3 sets bit 0,
     * clears bit 1 and leaves all other bits.
     */
    public static void invokeFlags(Window window, int flags, int mask) {
        window.setFlags(flags, mask);
    }
}
