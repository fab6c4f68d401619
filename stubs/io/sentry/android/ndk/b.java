package io.sentry.android.ndk;

import io.sentry.SentryOptions;

/**
 * Stand-in for the crash reporter's NDK scope observer (a shortened library name): a is its options.
 */
public final class b {
    public final SentryOptions a;

    public b(SentryOptions options) {
        this.a = options;
    }
}
