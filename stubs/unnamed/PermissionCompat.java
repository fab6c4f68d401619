package unnamed;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for the androidx core context helper (an AAR, under the name the code gives it):
 * whether this process holds a permission.
 */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
