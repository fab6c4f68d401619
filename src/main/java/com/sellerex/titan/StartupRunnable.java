/*
 * Shows a modal dialog whose message depends on whether the build targets Google Play, and asks
 * the game to finish when OK is pressed.
 */
package com.sellerex.titan;

import android.app.AlertDialog;

/**
 * Shown when the native libraries failed to load: asks the player to reinstall the game, then
 * closes it.
 */
public class StartupRunnable implements Runnable {
    private final GameApp gameApp;

    public StartupRunnable(GameApp gameApp) {
        this.gameApp = gameApp;
    }

    @Override
    public void run() {
        int message = TitanConfig.USING_GOOGLE_PLAY
                ? R.string.UnsatisfiedLinkErrorReinstallPromptGooglePlayStore
                : R.string.UnsatisfiedLinkErrorReinstallPromptOtherStores;
        // Not cancelable, so OK is the only way to dismiss it.
        new AlertDialog.Builder(gameApp)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> gameApp.requestFinish())
                .show();
    }
}
