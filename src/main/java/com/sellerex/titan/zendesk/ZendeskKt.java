/*
 * Sorts an incoming push by what the messaging SDK says about it. A push not from messaging
 * returns false, so others can handle it. A messaging push returns true, and the SDK posts its
 * notification only when it asks to display it and the game is in the background. A push marked
 * not for display, or one arriving while the game is in front, is consumed silently.
 */
package com.sellerex.titan.zendesk;

import android.content.Context;

import java.util.Map;

import zendesk.messaging.android.push.PushNotifications;
import zendesk.messaging.android.push.PushResponsibility;

/**
 * Glue between the game's push service and the Zendesk messaging SDK.
 */
public final class ZendeskKt {
    private ZendeskKt() {
    }

    /**
     * Returns true when the push belongs to Zendesk messaging; nothing else should handle it then.
     * While the game is in front no tray notification is posted for it.
     */
    public static boolean tryConsumePushNotification(Context context, Map<String, String> data, boolean inForeground) {
        PushResponsibility responsibility = PushNotifications.shouldBeDisplayed(data);
        if (responsibility == PushResponsibility.NOT_FROM_MESSAGING) {
            return false;
        }
        if (responsibility == PushResponsibility.MESSAGING_SHOULD_DISPLAY && !inForeground) {
            PushNotifications.displayNotification(context, data);
        }
        return true;
    }
}
