package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Stand-in for the androidx core notification builder (an AAR, under the name the code gives it):
 * it builds the notification with Android's own Notification.Builder.
 */
public class NotificationBuilder {
    private static final int MAX_TEXT_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public final Notification baseNotification = new Notification();
    public PendingIntent contentIntent;
    public String packageName;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public int color;
    private Bitmap largeIcon;
    private ExpandedStyle style;
    private Uri sound;
    private boolean autoCancel;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        baseNotification.when = System.currentTimeMillis();
    }

    /**
     * Long texts are cut to the length the system shows.
     */
    public static CharSequence formatText(CharSequence text) {
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
        return text;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public NotificationBuilder setLargeIcon(Bitmap icon) {
        this.largeIcon = icon;
        return this;
    }

    public NotificationBuilder setStyle(ExpandedStyle style) {
        this.style = style;
        return this;
    }

    public NotificationBuilder setSound(Uri sound) {
        this.sound = sound;
        return this;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        // This stub always uses the platform Notification.Builder with a channel id, a constructor
        // that exists only from Android 8.0 (API 26); the androidx builder it imitates also works
        // on older versions.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setWhen(baseNotification.when)
                .setSmallIcon(baseNotification.icon)
                .setTicker(baseNotification.tickerText)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setLargeIcon(largeIcon)
                .setAutoCancel(autoCancel)
                .setPriority(priority)
                .setColor(color);
        if (sound != null) {
            builder.setSound(sound);
        }
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        }
        return builder.build();
    }
}
