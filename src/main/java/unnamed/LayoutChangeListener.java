/*
 * Layout listener that reads and clears two flags kept on the surface view; the layout bounds it
 * is given are never read.
 */
package unnamed;

import android.view.View;

import com.sellerex.titan.GL2JNISurfaceView;
import com.sellerex.titan.GameApp;

/**
 * Watches the game surface's layout (kind 0, the only kind in use). The first layout after the
 * game leaves multi-window or picture-in-picture mode hides the system bars again.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final GL2JNISurfaceView view;
    public final int kind;

    public LayoutChangeListener(GL2JNISurfaceView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both flags are cleared together before the call, so one layout handles either exit and
        // later layouts do nothing until a flag is set again.
        if (view.pendingMultiWindowExit || view.pendingPipExit) {
            view.pendingMultiWindowExit = false;
            view.pendingPipExit = false;
            GameApp app = GameApp.getInstance();
            // With no GameApp instance the flags are still cleared and the bars stay as they are.
            if (app != null) {
                app.setSystemUiVisibility();
            }
        }
    }
}
