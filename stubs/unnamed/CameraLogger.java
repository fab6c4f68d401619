// Stands in for the camera library's logger: warnings go to Android's log.
package unnamed;

import android.util.Log;

public final class CameraLogger {
    private CameraLogger() {
    }

    /**
     * Logs every warning, unlike CameraX's logger, which first checks the tag's log level.
     */
    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
