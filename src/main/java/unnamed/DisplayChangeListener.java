/*
 * Passes each display id straight to the matching static GameApp hook, with no filtering or state
 * of its own; added, changed and removed each have their own hook.
 */
package unnamed;

import android.hardware.display.DisplayManager;

import com.sellerex.titan.GameApp;

/**
 * Tells the engine when a display is added, changed or removed.
 */
public class DisplayChangeListener implements DisplayManager.DisplayListener {
    @Override
    public void onDisplayAdded(int displayId) {
        GameApp.nOnDisplayAdded(displayId);
    }

    @Override
    public void onDisplayChanged(int displayId) {
        GameApp.nOnDisplayChanged(displayId);
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        GameApp.nOnDisplayRemoved(displayId);
    }
}
