/*
 * Static wrappers over PackageManager's flag-object API: one wraps a long bitmask in
 * ComponentInfoFlags, and the other looks up a service's ServiceInfo with those flags.
 * ComponentInfoFlags exists only on API level 33 and later.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

public abstract class ServiceInfoUtils {
    public static PackageManager.ComponentInfoFlags componentInfoFlags(long flags) {
        return PackageManager.ComponentInfoFlags.of(flags);
    }

    public static ServiceInfo getServiceInfo(PackageManager packageManager, ComponentName componentName,
            PackageManager.ComponentInfoFlags flags) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no service matches componentName, and the caller must
        // handle it.
        return packageManager.getServiceInfo(componentName, flags);
    }
}
