/*
 * Fetches the notification manager once in the constructor from the given context and keeps the
 * result without a null check.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Holds the system's notification manager for a context.
 */
public class NotificationManagerAccess {
    public final NotificationManager manager;

    public NotificationManagerAccess(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
