package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Stand-in for the androidx core channel helper (an AAR, under the name the code gives it): a
 * channel of default importance.
 */
public class ChannelFactory {
    public static NotificationChannel create(String id, CharSequence name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
