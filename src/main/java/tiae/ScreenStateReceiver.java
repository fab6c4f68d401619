/*
 * Forwards each broadcast intent and its context to a private native method once the static block
 * has loaded and registered it.
 */
package tiae;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenStateReceiver extends BroadcastReceiver {

    static {
        NativeLoader.ensureLoaded();
        NativeRegistrar.a(ScreenStateReceiver.class, 26790);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        a(context, intent);
    }

    private native void a(final Context context, final Intent intent);
}
