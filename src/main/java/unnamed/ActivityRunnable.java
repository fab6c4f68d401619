/*
 * One Runnable class covers three UI-thread jobs, picked by the kind fixed at construction. Each
 * acts on the game activity passed in.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.sellerex.titan.GameApp;

/**
 * A UI-thread step of the game activity, chosen by kind: 1 measures the soft keyboard, 2 applies
 * the system UI flags again, 3 runs the resume work that waited for window focus.
 */
public class ActivityRunnable implements Runnable {
    private final GameApp gameApp;
    private final int kind;

    public ActivityRunnable(GameApp gameApp, int kind) {
        this.gameApp = gameApp;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                // The keyboard covers what the window's visible frame leaves of the root view.
                View root = gameApp.getWindow().getDecorView().getRootView();
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                // A root height of 2400 with a visible bottom of 1500 gives 900. When the frame
                // reaches past the root, max keeps the size at 0 rather than negative.
                gameApp.keyboardSize = Math.max(0, root.getHeight() - visible.bottom);
                break;
            }
            case 2:
                gameApp.setSystemUiVisibility();
                break;
            // Any kind other than 1 or 2, not only 3, runs the resume work.
            default:
                gameApp.handleResume(false);
                break;
        }
    }
}
