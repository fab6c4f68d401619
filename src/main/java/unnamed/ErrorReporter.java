package unnamed;

import android.util.Log;

/**
 * Error reporting under one name: the static report logs a message.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        Log.w("ErrorReporter", message);
    }
}
