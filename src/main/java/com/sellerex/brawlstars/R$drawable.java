/*
 * Holds integer resource identifiers for the launcher and notification icons and the two launcher
 * layers; each starts at zero until assigned.
 */
package com.sellerex.brawlstars;

import tiae.IntegrityCheck;

public final class R$drawable
{
  static {
    IntegrityCheck.init(R$drawable.class, 14);
  }

  private R$drawable()
  {
  }

  public static int ic_launcher;

  public static int ic_notification;

  public static int layer_background;

  public static int layer_foreground;
}
