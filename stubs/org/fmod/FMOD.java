package org.fmod;

import android.content.Context;

/**
 * Stand-in for the FMOD audio engine's Java glue (a native engine that is not rebuilt here): it
 * keeps the context between init and close.
 */
public class FMOD {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void close() {
        context = null;
    }
}
