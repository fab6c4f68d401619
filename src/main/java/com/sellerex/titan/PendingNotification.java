/*
 * Plain holder of one scheduled notification; every field is public and mutable and starts as null
 * or 0.
 */
package com.sellerex.titan;

import android.app.PendingIntent;

/**
 * One scheduled local notification: what is shown and the alarm intent that delivers it.
 */
public class PendingNotification {
    public int requestCode;
    public String message;
    public String title;
    public String notificationId;
    public String subtitle;
    public String channelId;
    public GameApp.NotificationSource source;
    public PendingIntent pendingIntent;
}
