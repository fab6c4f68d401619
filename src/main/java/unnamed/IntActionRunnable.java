/*
 * Carries one int whose meaning depends on kind, and looks up GameApp when it runs rather than
 * when it is built.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

import com.sellerex.titan.GameApp;

/**
 * A UI-thread action on the game that takes one number: kind 0 plays haptic feedback of that
 * type on the game view, kind 1 asks the window for that display mode.
 */
public class IntActionRunnable implements Runnable {
    private final int value;
    private final int kind;

    public IntActionRunnable(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        GameApp gameApp = GameApp.getInstance();
        // Without a GameApp instance, the action is dropped without notice.
        if (gameApp == null) {
            return;
        }
        // Only kind 0 is checked; every other kind takes the display mode path.
        if (kind == 0) {
            // Haptics are skipped while the GL view does not exist.
            if (gameApp.glView != null) {
                gameApp.glView.performHapticFeedback(value);
            }
        } else {
            Window window = gameApp.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.preferredDisplayModeId = value;
            // The attributes must be set back for the change to take effect; a mode id of 0 means
            // no preference.
            window.setAttributes(attributes);
        }
    }
}
