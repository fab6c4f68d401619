// Stands in for the fragment library's FragmentManager: whether it logs at a level.
package androidx.fragment.app;

import android.util.Log;

public class FragmentManager {
    public static boolean isLoggingEnabled(int level) {
        // The library also logs when enableDebugLogging has set its static DEBUG flag; here only
        // Log.isLoggable decides.
        return Log.isLoggable("FragmentManager", level);
    }
}
