/*
 * run passes only the handle, fixed at construction, to the static native
 * GameApp.nRunFromUiThread, so one instance always runs the same callback.
 */
package unnamed;

import com.sellerex.titan.GameApp;

/**
 * Runs an engine callback on the UI thread.
 */
public class CallbackRunnable implements Runnable {
    private final GameApp gameApp;
    private final long callback;

    public CallbackRunnable(GameApp gameApp, long callback) {
        this.gameApp = gameApp;
        this.callback = callback;
    }

    @Override
    public void run() {
        GameApp.nRunFromUiThread(callback);
    }
}
