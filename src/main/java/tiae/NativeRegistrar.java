/*
 * The static block loads the library, then registers this class's own native.
 */
package tiae;

public class NativeRegistrar {
    static {
        NativeLoader.ensureLoaded();
        a(NativeRegistrar.class, 24672);
    }

    public static native void a(final Class clazz, final int hash);
}
