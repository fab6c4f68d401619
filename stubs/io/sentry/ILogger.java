package io.sentry;

/**
 * Stand-in for the crash reporter's logger interface (the Sentry Android SDK is served only as an AAR).
 */
public interface ILogger {
    void log(SentryLevel level, String message, Object... args);
}
