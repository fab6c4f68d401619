/*
 * Hides the keyboard on a touch down, but only for the dialog that is currently showing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.sellerex.titan.KeyboardDialog;
import com.sellerex.titan.VirtualKeyboardHandler;

/**
 * A touch on the keyboard dialog outside its field and button closes the keyboard.
 */
public final class DialogTouchListener implements View.OnTouchListener {
    public final KeyboardDialog dialog;
    public final int kind;

    public DialogTouchListener(KeyboardDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // A listener left on an older dialog never hides the keyboard that a newer dialog opened.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && KeyboardDialog.currentInstance == dialog) {
            VirtualKeyboardHandler.hideKeyboard();
        }
        // True consumes every touch, moves and ups included, whether or not the keyboard was
        // hidden.
        return true;
    }
}
