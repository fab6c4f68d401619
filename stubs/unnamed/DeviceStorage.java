package unnamed;

import android.content.Context;

/** Stands in for the core library's context helper: the device-protected storage context. */
public final class DeviceStorage {
    public static Context createDeviceProtectedStorageContext(Context context) {
        // Calls the platform directly, whereas androidx's ContextCompat returns null below API 24.
        return context.createDeviceProtectedStorageContext();
    }
}
