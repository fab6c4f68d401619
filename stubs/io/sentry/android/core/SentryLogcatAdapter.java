package io.sentry.android.core;

import android.util.Log;

/**
 * Stand-in for the crash reporter's logcat adapter: it writes to Android's log.
 */
public class SentryLogcatAdapter {
    /**
     * These methods only write to logcat; the library's adapter also records each call as a
     * breadcrumb.
     */
    public static int d(String tag, String message) {
        return Log.d(tag, message);
    }

    public static int w(String tag, String message) {
        return Log.w(tag, message);
    }

    public static int w(String tag, String message, Throwable throwable) {
        return Log.w(tag, message, throwable);
    }

    /** The shortened name of the warning call (as n0 has it). */
    public static int q(String tag, String message) {
        return w(tag, message);
    }

    public static int s(String tag, String message, Throwable throwable) {
        return w(tag, message, throwable);
    }

    public static int e(String tag, String message) {
        return Log.e(tag, message);
    }

    public static int e(String tag, String message, Throwable throwable) {
        return Log.e(tag, message, throwable);
    }
}
