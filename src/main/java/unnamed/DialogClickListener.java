/*
 * Each click on the dialog's button queues a StartupTask of the stored kind through
 * GameApp.runOnView.
 */
package unnamed;

import android.view.View;

import com.sellerex.titan.GameApp;
import com.sellerex.titan.KeyboardDialog;

/**
 * The keyboard dialog's action button: it runs StartupTask of the given kind for the engine (kind 4
 * calls VirtualKeyboardHandler.inputOkPressed).
 */
public final class DialogClickListener implements View.OnClickListener {
    public final KeyboardDialog dialog;
    public final int kind;

    public DialogClickListener(KeyboardDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A fresh task is made for every click, so each click reaches the engine once.
        GameApp.getInstance().runOnView(new StartupTask(kind));
    }
}
