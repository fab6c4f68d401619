package unnamed;

import com.sellerex.titan.GameApp;

/**
 * Callbacks held under one name, the role chosen by the constructor: built with the game
 * activity, it records the emulator check's answer there.
 */
public class CaptureRequestBuilder {
    private final GameApp gameApp;

    public CaptureRequestBuilder(GameApp gameApp) {
        this.gameApp = gameApp;
    }

    public void onEmulatorChecked(boolean detected) {
        gameApp.emulatorDetected = detected;
    }
}
