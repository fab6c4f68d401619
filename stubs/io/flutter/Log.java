package io.flutter;

/**
 * Stand-in for Flutter's log wrapper: writes to Android's log.
 */
public final class Log {
    public static void w(String tag, String message, Throwable tr) {
        android.util.Log.w(tag, message, tr);
    }
}
