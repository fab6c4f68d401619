/*
 * Network callback that writes a transport code into the shared NetworkInfo whenever the system
 * reports a network as available, changed or lost; available and changed both go through
 * transportOf, and lost writes NONE directly.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.sellerex.titan.NetworkInfo;

/**
 * Keeps {@link NetworkInfo#transportType} up to date with the network that the request matches.
 */
public class NetworkTransportCallback extends ConnectivityManager.NetworkCallback {
    private final NetworkInfo networkInfo;
    private final Context context;

    public NetworkTransportCallback(NetworkInfo networkInfo, Context context) {
        this.networkInfo = networkInfo;
        this.context = context;
    }

    @Override
    public void onAvailable(Network network) {
        // On available the capabilities are fetched from the system, since none come with this
        // callback; a missing ConnectivityManager yields UNKNOWN.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo.transportType = transportOf(manager != null ? manager.getNetworkCapabilities(network) : null);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        networkInfo.transportType = transportOf(capabilities);
    }

    @Override
    public void onLost(Network network) {
        networkInfo.transportType = NetworkInfo.TRANSPORT_NONE;
    }

    /**
     * A VPN counts as VPN whatever it runs over; no capabilities give UNKNOWN.
     */
    private static int transportOf(NetworkCapabilities capabilities) {
        if (capabilities == null) {
            return NetworkInfo.TRANSPORT_UNKNOWN;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return NetworkInfo.TRANSPORT_VPN;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkInfo.TRANSPORT_WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkInfo.TRANSPORT_CELLULAR;
        }
        // Any other transport, such as Ethernet, lands here as OTHER.
        return NetworkInfo.TRANSPORT_OTHER;
    }
}
