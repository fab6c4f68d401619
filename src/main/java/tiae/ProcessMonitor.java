/*
 * The static block loads the native library on first use of the class, including a read of state,
 * so the natives are bound before any call.
 */
package tiae;

/**
 * The runtime's process data, which it gathers natively. {@link #state} turns non-negative once
 * the runtime can answer {@link #queryData}.
 */
final class ProcessMonitor {

    static volatile int state = -1;

    static {
        NativeLoader.ensureLoaded();
    }

    private ProcessMonitor() {}

    static native String queryData();

    /**
     * Receives the data, or null when none came.
     */
    static native void onDataReady(String data);
}
