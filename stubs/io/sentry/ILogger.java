package io.sentry;

import android.util.Log;

/**
 * Stand-in for the crash reporter's logger interface (the Sentry Android SDK is served only as an AAR).
 * The one-letter methods are the library's shortened names of its log overloads.
 */
public interface ILogger {
    void log(SentryLevel level, String message, Object... args);

    /**
     * A default here; in Sentry's ILogger this overload is abstract, as is isEnabled, which this
     * stub lacks.
     */
    default void log(SentryLevel level, String message, Throwable throwable) {
        log(level, message + "\n" + Log.getStackTraceString(throwable));
    }

    default void log(SentryLevel level, Throwable throwable, String message, Object... args) {
        log(level, String.format(message, args), throwable);
    }

    default void d(SentryLevel level, String message, Throwable throwable) {
        log(level, message, throwable);
    }

    default void k(SentryLevel level, String message, Object... args) {
        log(level, message, args);
    }

    default void b(SentryLevel level, Throwable throwable, String message, Object... args) {
        log(level, throwable, message, args);
    }
}
