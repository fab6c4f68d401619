/*
 * Copies BackgroundObserver's foreground and background events into TitanApplication's static
 * foreground flag.
 */
package com.sellerex.titan;

/**
 * Keeps {@link TitanApplication#isInForeground()} up to date.
 */
class ForegroundListener implements BackgroundObserver.Callback {
    @Override
    public void onForeground() {
        TitanApplication.s_inForeground = true;
    }

    @Override
    public void onBackground() {
        TitanApplication.s_inForeground = false;
    }
}
