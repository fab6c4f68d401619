/*
 * Keeps at most one ConfigHolder in config; addObserver first releases any previous holder through
 * native a, then stores the new one and hands it with the context to native b.
 */
package tiae;

import android.content.Context;

public final class SessionController {

    public static ConfigHolder config;

    static {
        NativeLoader.ensureLoaded();
        NativeRegistrar.a(SessionController.class, 27070);
    }

    public static void clearConfig() {
        if (config != null) {
            // Native a sees the old holder before the field is cleared.
            a(config);
            config = null;
        }
    }

    public static void addObserver(final Context context, final ConfigHolder configHolder) {
        clearConfig();
        config = configHolder;
        b(context, config);
    }

    public static native void a(ConfigHolder configHolder);

    public static native void b(Context context, ConfigHolder configHolder);
}
