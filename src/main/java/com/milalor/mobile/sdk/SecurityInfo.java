/*
 * Reads two device settings once, at construction: the Android ID from secure settings and the
 * Bluetooth-on value from global settings. It keeps them alongside a mutable rooted flag and
 * prints all three through toString. Each lookup fails on its own. An exception is logged through
 * the shared static logger and leaves only that field null.
 */
package com.milalor.mobile.sdk;

import android.content.Context;
import android.provider.Settings;

import java.util.Locale;

public final class SecurityInfo
{
  public static final SdkLogger log;
  public final String androidId;
  public final String bluetoothOn;
  /**
   * Never set here, so it stays false until a caller assigns it.
   */
  public boolean rooted;

  static {
    // Touches the SDK locale holder before the logger is created.
    Locale locale = SdkLocale.locale;
    log = new SdkLogger("MilalorSecurity");
  }

  public SecurityInfo(Context context)
  {
    String androidId;
    try {
      androidId = Settings.Secure.getString(context.getContentResolver(),
          Settings.Secure.ANDROID_ID);
    } catch (Exception e) {
      log.logError("Security", e);
      androidId = null;
    }
    this.androidId = androidId;

    String bluetoothOn;
    try {
      bluetoothOn = Settings.Global.getString(context.getContentResolver(),
          Settings.Global.BLUETOOTH_ON);
    } catch (Exception e) {
      log.logError("Security", e);
      bluetoothOn = null;
    }
    this.bluetoothOn = bluetoothOn;
  }

  @Override
  public final String toString()
  {
    // Null fields print as the text null, for example android_id='null'.
    return "MilalorSecurity{" +
        "android_id='" + androidId + '\'' +
        ", bluetooth_on='" + bluetoothOn + '\'' +
        ", rooted='" + rooted + '\'' +
        '}';
  }
}
