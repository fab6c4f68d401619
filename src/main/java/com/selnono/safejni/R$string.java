/*
 * Holds one fixed resource identifier; the private constructor prevents instances.
 */
package com.selnono.safejni;

public final class R$string
{
  private R$string()
  {
  }

  public static int app_name = 2131689509;
}
