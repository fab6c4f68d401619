/*
 * Holds the application context for start-up work and answers the emulator check from the fixed
 * build properties.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Work the game runs off the UI thread at start; it holds the application context.
 */
public class BackgroundWorker {
    public static BackgroundWorker instance;

    public final Context context;

    public BackgroundWorker(Context context) {
        this.context = context;
    }

    /**
     * Whether the build properties are those of an emulator image.
     */
    public boolean isEmulator() {
        // One matching test is enough, but the last one needs both brand and device to start with
        // generic. Build values are fixed for the device, so every call gives the same answer.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.startsWith("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
