/*
 * Gives every hook an empty default so a store's subclass overrides only what it needs; only
 * doSignInAfterGoogleLogin must be written.
 */
package com.sellerex.titan;

import android.content.Intent;

/**
 * Store-independent base of the purchase managers. GameApp calls it every frame and forwards its
 * lifecycle and activity results to it; a store's manager overrides the steps it needs.
 */
public abstract class PurchaseManager {
    public void updateBeforeFrame() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public abstract void doSignInAfterGoogleLogin();
}
