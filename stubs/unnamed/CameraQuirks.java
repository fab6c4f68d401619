// Stands in for the camera library's device quirks: the quirks this device has, as the quirk
// settings enable them. No device quirk is known for this host, so only a quirk the settings force
// on is present.
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import java.util.ArrayList;
import java.util.List;

public final class CameraQuirks {
    public static CameraQuirks quirks = new CameraQuirks(new QuirkSettings(true, null, null));

    private final List<Object> present = new ArrayList<>();

    public CameraQuirks(QuirkSettings settings) {
        if (settings.isEnabled(ExtraSupportedSurfaceCombinationsQuirk.class, false)) {
            present.add(new ExtraSupportedSurfaceCombinationsQuirk());
        }
    }

    /** The present quirk of the given class, or null. */
    public <T> T get(Class<T> quirkClass) {
        for (Object quirk : present) {
            if (quirkClass.isInstance(quirk)) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }
}
