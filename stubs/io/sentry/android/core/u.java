package io.sentry.android.core;

import io.sentry.Sentry;

/**
 * Stand-in for one of the crash reporter's internal options callbacks (a shortened library
 * name); the kind picks the callback, and each leaves the options as they are.
 */
public final class u implements Sentry.OptionsConfiguration<SentryAndroidOptions> {
    public final int kind;

    public u(int kind) {
        this.kind = kind;
    }

    @Override
    public void configure(SentryAndroidOptions options) {
    }
}
