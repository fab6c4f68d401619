/*
 * Handles only results for SHOW_STORE_PAGE_REQUEST_CODE. It unregisters itself, clears the
 * store-request pending flag and reports success only for RESULT_OK.
 */
package com.sellerex.titan;

import android.app.Activity;
import android.content.Intent;

/**
 * Waits for the store page's activity result, then frees the store request and tells the caller.
 */
public class StorePageResultListener implements GameApp.OnActivityResultListener {
    private final GameApp gameApp;
    private final GameApp.ShowStorePageListener listener;

    public StorePageResultListener(GameApp gameApp, GameApp.ShowStorePageListener listener) {
        this.gameApp = gameApp;
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != GameApp.SHOW_STORE_PAGE_REQUEST_CODE) {
            return;
        }
        gameApp.removeActivityResultListener(this);
        // Cleared before the callback, so the listener sees no request pending.
        gameApp.storePageRequestPending.set(false);
        listener.onCompletion(resultCode == Activity.RESULT_OK);
    }
}
