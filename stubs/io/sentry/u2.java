package io.sentry;

/**
 * Stands in for an opaque shortened helper of the crash-reporting SDK. Its callers go on to return
 * null right after calling it; what it does there is not known, so it does nothing.
 */
public final class u2 {
    public static void g() {
    }
}
