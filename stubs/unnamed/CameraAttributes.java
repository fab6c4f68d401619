// Stands in for the camera library's characteristics wrapper: get() reads the platform camera
// characteristics that handle holds.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraAttributes {
    public final Handle handle;

    public CameraAttributes(CameraCharacteristics characteristics) {
        handle = new Handle(characteristics);
    }

    public <T> T get(CameraCharacteristics.Key<T> key) {
        return ((CameraCharacteristics) handle.characteristics).get(key);
    }

    /** The platform characteristics behind the wrapper. */
    public static final class Handle {
        public final Object characteristics;

        Handle(Object characteristics) {
            this.characteristics = characteristics;
        }
    }
}
