/*
 * On connect, the raw IBinder is converted by AttestationStub.asInterface, and the resulting
 * AttestationInterface is passed to a private native method.
 */
package tiae;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ServiceConnectionImpl implements ServiceConnection {

    static {
        NativeLoader.ensureLoaded();
        NativeRegistrar.a(ServiceConnectionImpl.class, 25360);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        a(AttestationStub.asInterface(service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    private native void a(AttestationInterface service);
}
