package io.sentry;

/**
 * Stand-in for the crash reporter's logger interface (the Sentry Android SDK is served only as an AAR).
 */
public interface ILogger {
    void log(SentryLevel level, String message, Object... args);

    /** The shortened library name of log(level, message). */
    default void k(SentryLevel level, String message) {
        log(level, message);
    }

    /** The shortened library name of log(level, message, throwable). */
    default void d(SentryLevel level, String message, Throwable throwable) {
        log(level, message + ": " + throwable);
    }
}
