package com.sellerex.titan;

/**
 * Stand-in for the game's advertising-id request (the ads identifier service is not rebuilt
 * here): the device has no advertising id to give, so there is nothing to request.
 */
public class ApplicationUtil extends ApplicationUtilBase {
    public static void requestAdvertiserInfoOnNewThread() {
    }
}
