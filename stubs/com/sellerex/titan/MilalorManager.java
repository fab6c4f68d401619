package com.sellerex.titan;

import android.app.Activity;

/**
 * Stand-in for the game's wrapper of the attribution SDK (an outside ad-attribution service that
 * is not rebuilt here): it keeps the one instance, and nothing is tracked or sent.
 */
public class MilalorManager {
    private static MilalorManager instance;

    private final Activity activity;

    public MilalorManager(Activity activity) {
        this.activity = activity;
        instance = this;
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
