package io.sentry.android.core;

import io.sentry.ILogger;

/**
 * Stands in for an opaque shortened helper of the crash reporter that is handed the options'
 * logger; what it does with it is not known, so it only keeps it.
 */
public final class g0 {
    public ILogger logger;

    public void f(ILogger logger) {
        this.logger = logger;
    }
}
