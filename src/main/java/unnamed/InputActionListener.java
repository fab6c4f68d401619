/*
 * Every editor action, whatever its id and with or without a key event, queues one StartupTask of
 * kind 5.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.sellerex.titan.GameApp;

/**
 * The soft keyboard's action key (done, go, send...) is the OK key for the engine (StartupTask
 * kind 5 calls VirtualKeyboardHandler.inputOkPressed).
 */
public final class InputActionListener implements TextView.OnEditorActionListener {
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        GameApp.getInstance().runOnView(new StartupTask(5));
        // Returning true marks the action as consumed, so the default handling of the action does
        // not run.
        return true;
    }
}
