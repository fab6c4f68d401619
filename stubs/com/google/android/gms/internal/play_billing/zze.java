package com.google.android.gms.internal.play_billing;

import android.util.Log;

/**
 * Stand-in for the billing library's logger (a shortened library name).
 */
public final class zze {
    private zze() {
    }

    /**
     * Logs a warning.
     */
    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }
}
