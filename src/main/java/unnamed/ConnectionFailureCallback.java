/*
 * A single-method callback that receives the ConnectionResult describing the failure.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Told when a service connection fails, with the failure's result. */
public interface ConnectionFailureCallback {
    void onConnectionSuspended(ConnectionResult result);
}
