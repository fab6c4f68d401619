// Stands in for Play Services' base API client: the scopes it asks for, the service request it
// makes once bound (kept in requestedScopes, as no service broker runs here) and, under the
// library's shortened name zzl(), the listener told when connecting fails.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public class BaseGmsClient<T> {
    private final Set<Scope> scopes;
    private final FailedListener failedListener;
    public Set<Scope> requestedScopes;

    public BaseGmsClient(Set<Scope> scopes, FailedListener failedListener) {
        this.scopes = scopes;
        this.failedListener = failedListener;
    }

    public Set<Scope> getScopes() {
        return scopes;
    }

    /** Asks the bound service for its interface with the given scopes. */
    public void getRemoteService(Object accountAccessor, Set<Scope> scopes) {
        requestedScopes = scopes;
    }

    public FailedListener zzl() {
        return failedListener;
    }

    /** Told a failed connection's result (b is the library's shortened name). */
    public interface FailedListener {
        void b(ConnectionResult result);
    }
}
