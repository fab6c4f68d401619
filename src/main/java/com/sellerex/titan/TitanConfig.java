/*
 * Holds fixed store constants, all 0 or false here, and passes this class to IntegrityCheck.verify
 * when the class is first initialized.
 */
package com.sellerex.titan;

import tiae.IntegrityCheck;

public final class TitanConfig {
   public static final int APP_STORE = 0;
   public static final int APP_STORE_GOOGLE_PLAY = 0;
   public static final int APP_STORE_AMAZON = 0;
   public static final int APP_STORE_SAMSUNG = 0;
   public static final int APP_STORE_GOOGLE_PLAY_INSTANT_APP = 0;
   public static final boolean USING_GOOGLE_PLAY = false;

   static {
      IntegrityCheck.verify(TitanConfig.class, 7);
   }
}
