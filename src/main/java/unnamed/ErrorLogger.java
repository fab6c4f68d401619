/*
 * Static helpers over android.util.Log for error and debug lines, plus a text sanitizer.
 */
package unnamed;

import android.util.Log;

/** Writes errors to the platform log. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(Throwable error) {
        // String.valueOf turns a missing message into the text "null".
        Log.e("ErrorLogger", String.valueOf(error.getMessage()), error);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /** Text fit to show: null becomes empty, surrounding white space goes. */
    public static String sanitize(String text) {
        // trim removes every leading and trailing character up to a space, control characters
        // included.
        return text == null ? "" : text.trim();
    }

    /** A debug line, with the error when there is one. */
    public static void log(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }
}
