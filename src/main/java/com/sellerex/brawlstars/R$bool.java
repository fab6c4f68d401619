/*
 * Holds an integer resource identifier for a boolean resource; the field starts at zero until
 * assigned.
 */
package com.sellerex.brawlstars;

import tiae.IntegrityCheck;

public final class R$bool
{
  static {
    IntegrityCheck.init(R$bool.class, 32);
  }

  private R$bool()
  {
  }

  public static int firebaseGameTestLoopIntentFilter;
}
