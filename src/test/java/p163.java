/*
 * Handles push messages: it returns true, claiming the message, only when the map returned by D1
 * holds a "consume" key, and false otherwise.
 */
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

/**
 * The push service's optional handler, under the class and method names the stand-in gives the
 * code's hidden ones: it takes the pushes that carry "consume".
 */
public class p163 {
    public static Boolean p164(Context context, RemoteMessage message) {
        return message.D1().containsKey("consume");
    }
}
