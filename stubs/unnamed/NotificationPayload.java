package unnamed;

/**
 * Stand-in for the notification part of a Firebase push message (under the name the code gives
 * it): the texts and names the sender set.
 */
public class NotificationPayload {
    public final String title;
    public final String body;
    public final String icon;
    public final String color;

    public NotificationPayload(String title, String body, String icon, String color) {
        this.title = title;
        this.body = body;
        this.icon = icon;
        this.color = color;
    }
}
