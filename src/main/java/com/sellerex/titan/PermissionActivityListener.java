/*
 * Takes permission results only for request code 980002. It removes itself from GameApp so it
 * reports once, and reports granted only when the first result is PERMISSION_GRANTED.
 */
package com.sellerex.titan;

import android.content.pm.PackageManager;

/**
 * Waits for the answer to the notification-permission request (request code 980002), hands it to
 * the listener once, then stops listening.
 */
public class PermissionActivityListener implements GameApp.ActivityEventListener {
    private final RequestPermissionListener listener;

    public PermissionActivityListener(RequestPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 980002) {
            return;
        }
        GameApp gameApp = GameApp.getInstance();
        if (gameApp != null) {
            gameApp.removeActivityEventListener(this);
        }
        // An empty result array, as from an interrupted request, counts as denied.
        listener.onPermissionResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }
}
