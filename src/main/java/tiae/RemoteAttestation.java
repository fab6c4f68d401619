/*
 * asBinder returns the IBinder given at construction, while the four queries are instance natives,
 * so native code receives this object along with its remote field.
 */
package tiae;

import android.os.IBinder;

/**
 * Attestation interface backed by a remote binder; the queries are handled natively.
 */
class RemoteAttestation implements AttestationInterface {

    private IBinder remote;

    static {
        NativeLoader.ensureLoaded();
        NativeRegistrar.a(RemoteAttestation.class, 27520);
    }

    RemoteAttestation(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        // Returned as is, so callers see the same binder this object wraps.
        return remote;
    }

    @Override
    public native boolean b();

    @Override
    public native int c();

    @Override
    public native int d();

    @Override
    public native int a();
}
