/*
 * The static and the instance report share a name but not a level: one logs warnings and the other
 * errors, under different tags.
 */
package unnamed;

import android.util.Log;

/**
 * Error reporting under one name: the static report logs a message; an instance is the consent
 * SDK's reporter, whose reported errors go to Android's log.
 */
public class ErrorReporter {
    public static void report(String message) {
        Log.w("ErrorReporter", message);
    }

    public void report(SdkError error) {
        Log.e("Usercentrics", String.valueOf(error.getMessage()), error);
    }
}
