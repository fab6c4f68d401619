package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for androidx profileinstaller's receiver: installing ART profiles is not part of the
 * stand-in, so a broadcast changes nothing; the install callbacks report through setResultCode.
 */
public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
