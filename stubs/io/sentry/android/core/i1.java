package io.sentry.android.core;

import android.content.Context;

import io.sentry.ILogger;
import io.sentry.Sentry;

/**
 * Stand-in for the crash reporter's Android start call (a shortened library name): it builds the
 * options, lets the configuration fill them and starts the stand-in reporter.
 */
public final class i1 {
    private i1() {
    }

    public static void b(Context context, Sentry.OptionsConfiguration<SentryAndroidOptions> configuration, ILogger logger) {
        SentryAndroidOptions options = new SentryAndroidOptions();
        options.setLogger(logger);
        configuration.configure(options);
        // Unlike the library, no Android integrations are installed here.
        Sentry.init(options);
    }
}
