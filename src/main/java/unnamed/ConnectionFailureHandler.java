/*
 * Receives the ConnectionResult of a failed connection, one call per failure.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureHandler {
    void onConnectionFailed(ConnectionResult result);
}
