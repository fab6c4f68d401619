/*
 * Runnable whose run body is native, so any thread or executor running it enters native code.
 */
package tiae;

public class NativeRunnable implements Runnable {

    static {
        NativeLoader.ensureLoaded();
        NativeRegistrar.a(NativeRunnable.class, 26537);
    }

    @Override
    public native void run();
}
