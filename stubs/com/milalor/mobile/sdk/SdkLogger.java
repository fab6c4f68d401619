package com.milalor.mobile.sdk;

import android.util.Log;

/**
 * Stand-in for the attribution SDK's logger: it writes to Android's log under its tag.
 */
public final class SdkLogger {
    private final String tag;

    public SdkLogger(String tag) {
        this.tag = tag;
    }

    public void logError(String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
