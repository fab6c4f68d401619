// Stands in for CameraX's MutableTagBundle: a tag bundle that can be filled.
package unnamed;

import android.util.ArrayMap;

public final class MutableOptions extends OptionsBundle {
    public MutableOptions(ArrayMap map) {
        super(map);
    }

    public static MutableOptions create() {
        return new MutableOptions(new ArrayMap());
    }
}
