/*
 * Holds the integer resource identifier for the network security config XML, zero until assigned.
 */
package com.sellerex.brawlstars;

import tiae.IntegrityCheck;

public final class R$xml
{
  static {
    IntegrityCheck.init(R$xml.class, 17);
  }

  private R$xml()
  {
  }

  public static int network_security_config;
}
