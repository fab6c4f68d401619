// Stands in for material's font-load callback (TextAppearanceFontCallback), under the name the
// code gives it; the library's argument check shares the name.
package unnamed;

import android.graphics.Typeface;

public abstract class TypefaceCallback {
    public abstract void onRetrieved(Typeface typeface, boolean synchronous);

    public abstract void onRetrievalFailed(int reason);

    /** Argument check: throws IllegalArgumentException with message when condition is false. */
    public static void f(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
