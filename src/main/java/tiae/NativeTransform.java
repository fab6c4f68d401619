/*
 * The public transform method returns the native result for the given bytes unchanged.
 */
package tiae;

public class NativeTransform {
    static {
        NativeLoader.ensureLoaded();
        NativeRegistrar.a(NativeTransform.class, 28351);
    }

    public native byte[] a(byte[] input);

    public byte[] transform(byte[] input) {
        return a(input);
    }
}
