package tiae;

/**
 * Exposes native code that handles loading a native library.
 */
public class NativeLibLoader {

    private static String libraryName = "libjni_proxy_launcher.so";

    static {
        NativeLoader.ensureLoaded();
        NativeRegistrar.a(NativeLibLoader.class, 27213);
    }

    /**
     * The launcher name is fixed. Callers choose only the client library passed with it.
     */
    public static void load(String clientLibraryName) {
        a(libraryName, clientLibraryName);
    }

    private static native void a(String libraryName, String clientLibraryName);
}
