package unnamed;

import android.content.Context;
import android.os.Looper;

/** Stands in for the Play Services network API client (listener-based). */
public final class NetworkClient extends Client {
    public NetworkClient(Context context, Looper looper, ClientSettings settings, NetworkOptions options,
                         ListenerHolder listenerHolder, FailureCallback failureCallback) {
        super(context, looper, settings, options, listenerHolder, failureCallback);
    }
}
