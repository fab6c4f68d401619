/*
 * A static-only utility with a private constructor; fail writes the message at error level under
 * the fixed tag Logger2 and then returns normally.
 */
package unnamed;

import android.util.Log;

/**
 * Reports a broken precondition. It only logs: the caller throws right after it (throw null).
 */
public final class PreconditionLogger {
    private PreconditionLogger() {
    }

    public static void fail(String message) {
        Log.e("Logger2", message);
    }
}
