package com.sellerex.titan;

import android.content.Intent;

/**
 * Stand-in for the game's Google Play Games sign-in client (an outside sign-in service that is
 * not rebuilt here): the player stays signed out, so start, stop and sign-in results change
 * nothing.
 */
public class GoogleServiceClient {
    private final GameApp gameApp;

    public GoogleServiceClient(GameApp gameApp) {
        this.gameApp = gameApp;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
