/*
 * The game activity is fixed at construction and is null for the no-argument form; adapter is a
 * public slot set from outside.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import com.sellerex.titan.GameApp;

/**
 * Callbacks held under one name, the role chosen by the constructor: built with the game
 * activity, it records the emulator check's answer there; built with none, it is the TCF string
 * parser that reads its sections through adapter. As a camera request's option builder, set()
 * puts a capture-request option into options, replacing an earlier value for the same key.
 */
public class CaptureRequestBuilder {
    private final GameApp gameApp;
    public BridgeAdapter adapter;
    public final MutableOptions options = MutableOptions.create();

    public CaptureRequestBuilder() {
        this(null);
    }

    public CaptureRequestBuilder(GameApp gameApp) {
        this.gameApp = gameApp;
    }

    /**
     * Writes straight into the activity's field, so it needs the instance built with the game
     * activity.
     */
    public void onEmulatorChecked(boolean detected) {
        gameApp.emulatorDetected = detected;
    }

    /**
     * Writes into the map behind options directly; nothing checks that the value suits the key
     * beyond the generic type.
     */
    public <T> void set(CaptureRequest.Key<T> key, T value) {
        options.map.put(key, value);
    }
}
