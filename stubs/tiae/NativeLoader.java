package tiae;

/**
 * Stand-in for the protection runtime's library loader (the runtime is a native library that
 * these machines don't have): it records that loading happened, once, and loads nothing.
 */
public final class NativeLoader {
    private static boolean loaded;

    private NativeLoader() {
    }

    public static synchronized void load() {
        loaded = true;
    }

    public static synchronized void ensureLoaded() {
        if (!loaded) {
            load();
        }
    }

    public static synchronized void markLoaded() {
        loaded = true;
    }
}
