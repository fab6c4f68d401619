package com.sellerex.titan;

import android.app.Activity;

/**
 * Stand-in for the game's Google services teardown (the sign-in services are not rebuilt here):
 * there is nothing to release.
 */
public class GoogleUtils {
    public static void onDestroy(Activity activity) {
    }
}
