/*
 * Reacts only to activity results with request code 41036: it unregisters itself, then tells the
 * web view it has closed.
 */
package com.sellerex.titan;

import android.content.Intent;

/**
 * Waits for the external web view's browser tab to return, then tells the engine that it closed.
 */
public class ExternalTabResultListener implements GameApp.OnActivityResultListener {
    private final ScExternalWebView webView;

    public ExternalTabResultListener(ScExternalWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 41036) {
            return;
        }
        // Removing first means the listener fires only once.
        GameApp.getInstance().removeActivityResultListener(this);
        webView.onClosed();
    }
}
