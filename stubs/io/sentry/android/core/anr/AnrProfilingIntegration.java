package io.sentry.android.core.anr;

import io.sentry.ILogger;

/**
 * Stand-in for the crash reporter's ANR profiling integration: w (a shortened library name) is its
 * logger.
 */
public final class AnrProfilingIntegration {
    public final ILogger w;

    public AnrProfilingIntegration(ILogger logger) {
        this.w = logger;
    }
}
