/*
 * Picks the display cutout mode on a window's layout params.
 */
package unnamed;

import android.os.Build;
import android.view.WindowManager;

/**
 * Lets the game draw into the display cutout area.
 */
public class CutoutHelper {
    public static void applyAlwaysMode(WindowManager.LayoutParams layoutParams) {
        // The ALWAYS constant exists only from API 30, so older releases get SHORT_EDGES, which
        // allows the cutout on the short edges only.
        layoutParams.layoutInDisplayCutoutMode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
