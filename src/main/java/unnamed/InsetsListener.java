/*
 * Records the cutout's four safe insets on GameApp, has GameApp rescale them, and then lets the
 * view apply the insets as usual.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.sellerex.titan.GameApp;

/**
 * Keeps the game's safe-area margins in step with the display cutout: each insets pass copies the
 * cutout's safe insets (none without a cutout) into the game's margins and hands them on scaled.
 * GameApp sets it on its view from API 28, where cutouts are reported.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    private final GameApp app;

    public InsetsListener(GameApp app) {
        this.app = app;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        DisplayCutout cutout = insets.getDisplayCutout();
        // Without a cutout, all four margins become 0, so margins from an earlier cutout never
        // linger.
        app.safeMarginTop = cutout == null ? 0 : cutout.getSafeInsetTop();
        app.safeMarginBottom = cutout == null ? 0 : cutout.getSafeInsetBottom();
        app.safeMarginLeft = cutout == null ? 0 : cutout.getSafeInsetLeft();
        app.safeMarginRight = cutout == null ? 0 : cutout.getSafeInsetRight();
        // Runs after all four fields are set, so the scaling sees a consistent set of margins.
        app.setScaledSafeMargins();
        // Calling the view's own handler keeps its default inset handling and returns what it
        // produces.
        return view.onApplyWindowInsets(insets);
    }
}
