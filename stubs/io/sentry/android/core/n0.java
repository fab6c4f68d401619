package io.sentry.android.core;

/**
 * The shortened library name of {@link SentryLogcatAdapter}: the same adapter, with the shortened
 * names of its warning calls.
 */
public final class n0 extends SentryLogcatAdapter {
    public static int q(String tag, String message) {
        return w(tag, message);
    }

    public static int s(String tag, String message, Throwable throwable) {
        return w(tag, message, throwable);
    }
}
