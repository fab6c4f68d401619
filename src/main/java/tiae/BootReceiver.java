/*
 * Hands every broadcast it receives, together with the context, to one private native method; the
 * static block loads and registers that native first.
 */
package tiae;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    static {
        NativeLoader.ensureLoaded();
        NativeRegistrar.a(BootReceiver.class, 28169);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        a(context, intent);
    }

    private native void a(final Context context, final Intent intent);
}
