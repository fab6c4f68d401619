/*
 * One static check that passes the question to the given manager; a null manager throws
 * NullPointerException.
 */
package unnamed;

import android.app.NotificationManager;

/**
 * Whether the user lets this app post notifications.
 */
public class NotificationStatus {
    public static boolean isEnabled(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
