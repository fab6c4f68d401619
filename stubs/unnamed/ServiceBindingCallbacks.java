// Stands in for Play Services' connection-progress callbacks: told how binding to the service went.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface ServiceBindingCallbacks {
    void onReportServiceBinding(ConnectionResult result);
}
