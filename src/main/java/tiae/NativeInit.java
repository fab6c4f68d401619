/*
 * Holds one static native entry point, callable once the static block has registered it.
 */
package tiae;

public class NativeInit {
    static {
        NativeLoader.ensureLoaded();
        NativeRegistrar.a(NativeInit.class, 25677);
    }

    public static native void a();
}
