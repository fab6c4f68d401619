package io.sentry.android.core;

/**
 * The shortened library name of {@link SentryLogcatAdapter}: the same adapter.
 */
public final class n0 extends SentryLogcatAdapter {
}
