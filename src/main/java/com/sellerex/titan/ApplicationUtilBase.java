/*
 * Reads the device's Android ID from the secure settings through the application context that
 * TitanApplication holds, and gives null when that context is not there yet.
 */
package com.sellerex.titan;

import android.content.Context;
import android.provider.Settings;

/**
 * Device values that need only the application context.
 */
public class ApplicationUtilBase {
    /**
     * The device's Android ID, or null before the application exists.
     */
    public static String getAndroidID() {
        Context context = TitanApplication.getAppContext();
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
