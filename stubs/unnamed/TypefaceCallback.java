// Stands in for material's font-load callback (TextAppearanceFontCallback).
package unnamed;

import android.graphics.Typeface;

public abstract class TypefaceCallback {
    public abstract void onRetrieved(Typeface typeface, boolean synchronous);

    public abstract void onRetrievalFailed(int reason);
}
