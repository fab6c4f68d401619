package io.sentry.android.core;

import io.sentry.SentryOptions;

/**
 * Stand-in for the crash reporter's Android options.
 */
public final class SentryAndroidOptions extends SentryOptions {
}
