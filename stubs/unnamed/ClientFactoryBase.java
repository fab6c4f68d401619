package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * Stands in for the Play Services API client builder: a kind it does not know builds no client.
 */
public abstract class ClientFactoryBase {
    /**
     * Throws at once, whereas Play Services forwards this overload to the other buildClient.
     */
    public Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                              ConnectionCallbacks connectionCallbacks, ConnectionFailedListener failedListener) {
        throw new UnsupportedOperationException("no client for this API");
    }

    public Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                              ListenerHolder listenerHolder, FailureCallback failureCallback) {
        throw new UnsupportedOperationException("no client for this API");
    }

    /** An API implies no scopes unless its builder names some. */
    public List getImpliedScopes(Object options) {
        return Collections.emptyList();
    }
}
