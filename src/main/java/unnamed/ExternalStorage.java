/*
 * A static wrapper over Context.getExternalCacheDirs, whose entries can be null for volumes that
 * are not available.
 */
package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folders on every external storage volume.
 */
public class ExternalStorage {
    public static File[] getExternalCacheDirs(Context context) {
        return context.getExternalCacheDirs();
    }
}
