package zendesk.messaging.android.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.Map;

/**
 * Stand-in for the Zendesk messaging SDK's push handling. The SDK's own payload format is not
 * available here: the stand-in owns a push whose data carries MESSAGE_KEY (the text of the support
 * agent's message), and shows it as a notification in its own channel. An empty message is its
 * own but is not shown.
 */
public final class PushNotifications {
    public static final String MESSAGE_KEY = "zendesk_message";
    static final String CHANNEL_ID = "zendesk_messaging";
    static final int NOTIFICATION_ID = MESSAGE_KEY.hashCode();

    private PushNotifications() {
    }

    public static PushResponsibility shouldBeDisplayed(Map<String, String> messageData) {
        String message = messageData.get(MESSAGE_KEY);
        if (message == null) {
            return PushResponsibility.NOT_FROM_MESSAGING;
        }
        return message.isEmpty() ? PushResponsibility.MESSAGING_SHOULD_NOT_DISPLAY
                : PushResponsibility.MESSAGING_SHOULD_DISPLAY;
    }

    @SuppressWarnings("deprecation")
    public static void displayNotification(Context context, Map<String, String> messageData) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Support",
                    NotificationManager.IMPORTANCE_HIGH));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentText(messageData.get(MESSAGE_KEY))
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
