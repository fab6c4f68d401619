/*
 * Holds static helpers that either log to Android's log under the tag "Logger" or throw, plus
 * instance methods; the ILogger override prints under the tag "Sentry" instead, at a priority
 * taken from the Sentry level.
 */
package unnamed;

import android.util.Log;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

/**
 * Logging helpers, the role chosen by a kind: kind 10 is the crash reporter's logger, which writes
 * its messages to Android's log; kind 11 is the consent SDK's logger, whose errors go there too.
 */
public final class Logger implements ILogger {
    private final int kind;

    public Logger(int kind) {
        this.kind = kind;
    }

    /** Writes an error to Android's log. */
    public static void error(String message) {
        Log.e("Logger", message);
    }

    /** Writes a warning to Android's log. */
    public static void warn(String message) {
        Log.w("Logger", message);
    }

    /** Reports an invalid argument: throws IllegalArgumentException. */
    public static void invalidArgument() {
        // Throws with no message, so a stack trace shows only the exception type.
        throw new IllegalArgumentException();
    }

    /** Writes a debug message, and its cause when given, to Android's log. */
    public void log(String message, Throwable cause) {
        // Goes out at debug priority; the instance error overload below is the one that uses error
        // priority.
        Log.d("Logger", message, cause);
    }

    /** Writes an error and its cause to Android's log. */
    public void error(String message, Throwable cause) {
        Log.e("Logger", message, cause);
    }

    @Override
    public void log(SentryLevel level, String message, Object... args) {
        int priority;
        // ERROR and FATAL both fall to the default branch and print at ERROR priority, as would
        // any level not listed here.
        switch (level) {
            case DEBUG:
                priority = Log.DEBUG;
                break;
            case INFO:
                priority = Log.INFO;
                break;
            case WARNING:
                priority = Log.WARN;
                break;
            default:
                priority = Log.ERROR;
                break;
        }
        // Formatting runs only when there are args, so a message holding a literal % and no args
        // prints as it is instead of making String.format throw.
        Log.println(priority, "Sentry", args.length == 0 ? message : String.format(message, args));
    }

    /** Reports an illegal state: throws IllegalStateException with the message. */
    public static void reportIllegalState(String message) {
        // Unlike invalidArgument, this keeps the message in the exception.
        throw new IllegalStateException(message);
    }
}
