package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the billing library's immutable list (a shortened library name).
 */
public final class zzco {
    private zzco() {
    }

    /**
     * The empty list.
     */
    public static <T> List<T> zzl() {
        return Collections.emptyList();
    }
}
