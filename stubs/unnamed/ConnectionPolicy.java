package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/** Stands in for the Play Services connection tracker: binds and unbinds through the Context. */
public final class ConnectionPolicy {
    public static ConnectionPolicy create() {
        return new ConnectionPolicy();
    }

    public boolean bind(Context context, Intent intent, ServiceConnection connection, Executor executor) {
        return executor == null
                ? context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
                : context.bindService(intent, Context.BIND_AUTO_CREATE, executor, connection);
    }

    public void unbind(Context context, ServiceConnection connection) {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException notBound) {
            // Nothing was bound: nothing to release.
        }
    }
}
