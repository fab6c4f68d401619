package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.d;

import java.util.concurrent.Executor;

/** Stands in for the Play Services client supervisor, which shares service bindings among clients. */
public abstract class ConnectionSupervisor {
    public abstract ConnectionResult bindService(ConnectionKey key, d listener, String tag, Executor executor);
}
