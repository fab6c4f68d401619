/*
 * Arrays.asList wraps the returned array without copying, so the list is fixed-size, and add or
 * remove throws UnsupportedOperationException.
 */
package unnamed;

import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

import java.util.Arrays;
import java.util.List;

/**
 * The notifications this app shows in the status bar.
 */
public class ActiveNotifications {
    public static List<StatusBarNotification> getActive(NotificationManager manager) {
        return Arrays.asList(manager.getActiveNotifications());
    }
}
