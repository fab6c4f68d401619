// Stands in for CameraX's TagBundle: capture tags by name.
package unnamed;

import android.util.ArrayMap;

public class OptionsBundle {
    public static final OptionsBundle EMPTY = new OptionsBundle(new ArrayMap());
    public final ArrayMap map;

    public OptionsBundle(ArrayMap map) {
        this.map = map;
    }
}
