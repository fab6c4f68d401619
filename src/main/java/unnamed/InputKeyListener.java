/*
 * Intercepts both Enter keycodes and sends OK to the engine on the key up.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.sellerex.titan.GameApp;

/**
 * A hardware Enter key in the keyboard field is the OK key for the engine (StartupTask kind 4
 * calls VirtualKeyboardHandler.inputOkPressed); other keys go to the field.
 */
public final class InputKeyListener implements View.OnKeyListener {
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Returning false lets every other key reach the field's default handling.
        if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER) {
            return false;
        }
        // Acting only on ACTION_UP sends one OK per press, while the key down and any repeats are
        // swallowed by the true below.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            GameApp.getInstance().runOnView(new StartupTask(4));
        }
        return true;
    }
}
