package unnamed;

import com.sellerex.titan.GameApp;

/**
 * Callbacks held under one name, the role chosen by the constructor: built with the game
 * activity, it records the emulator check's answer there; built with none, it is the TCF string
 * parser that reads its sections through adapter.
 */
public class CaptureRequestBuilder {
    private final GameApp gameApp;
    public BridgeAdapter adapter;

    public CaptureRequestBuilder() {
        this(null);
    }

    public CaptureRequestBuilder(GameApp gameApp) {
        this.gameApp = gameApp;
    }

    public void onEmulatorChecked(boolean detected) {
        gameApp.emulatorDetected = detected;
    }
}
