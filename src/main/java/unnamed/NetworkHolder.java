/*
 * Plain holder whose one final field is set once in the constructor and never replaced.
 */
package unnamed;

import android.net.ConnectivityManager;

/**
 * Holds the connectivity service that network checks read.
 */
public final class NetworkHolder {
    public final ConnectivityManager connectivity;

    public NetworkHolder(ConnectivityManager connectivity) {
        this.connectivity = connectivity;
    }
}
