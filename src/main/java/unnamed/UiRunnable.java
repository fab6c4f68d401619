/*
 * Detaches the info box's layout from its parent ViewGroup when it has one, then drops the box's
 * reference to that layout.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sellerex.titan.ScInfoBox;

/**
 * Takes an info box off the screen on the UI thread (kind 0, the only kind in use).
 */
public final class UiRunnable implements Runnable {
    public final ScInfoBox box;
    public final int kind;

    public UiRunnable(ScInfoBox box, int kind) {
        this.box = box;
        this.kind = kind;
    }

    @Override
    public void run() {
        LinearLayout view = box.view;
        // instanceof is also false for a null parent, so a layout that was never attached is
        // skipped. The reference is still cleared below, so a second run does nothing.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        box.view = null;
    }
}
