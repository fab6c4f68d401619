/*
 * Bound service that returns the same stub to every bind request, built once per service instance
 * with this service passed in; its four natives are registered by the static block.
 */
package tiae;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AttestationService extends Service {
    private final AttestationStub binder = new ServiceStubImpl(this);

    static {
        NativeLoader.ensureLoaded();
        NativeRegistrar.a(AttestationService.class, 25951);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public native boolean d();

    public native int a();

    public native int b();

    public native int c();
}
