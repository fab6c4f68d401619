package com.google.android.gms.internal.measurement;

/**
 * Stands in for a shortened Play Services measurement internal. Its static task refreshes the
 * measurement service's state; no measurement service runs here, so it does nothing.
 */
public final class zzkl {
    private zzkl() {
    }

    public static void zzc() {
    }
}
