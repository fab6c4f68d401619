/*
 * Tracks network state for the app. An androidx.startup initializer sets up the shared
 * NetworkInfoHolder.INSTANCE, whose init registers a NetworkTransportCallback for networks with
 * validated internet access, and getNetworkTransportType reads that instance's transportType. The
 * static helpers query the telephony and connectivity services directly for the data network type
 * and the SIM country code.
 */
package com.sellerex.titan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import tiae.CacheRegistry;
import tiae.IntegrityCheck;

import unnamed.NetworkInfoHolder;
import unnamed.NetworkTransportCallback;
import androidx.startup.Initializer;

public class NetworkInfo {
    /**
     * Volatile, so a value written on one thread is seen by getNetworkTransportType on another; it
     * starts as TRANSPORT_NONE.
     */
    public volatile int transportType = TRANSPORT_NONE;
    public NetworkTransportCallback callback;
    public static final int TRANSPORT_NONE = 0;
    public static final int TRANSPORT_UNKNOWN = 1;
    public static final int TRANSPORT_WIFI = 2;
    public static final int TRANSPORT_CELLULAR = 3;
    public static final int TRANSPORT_VPN = 4;
    public static final int TRANSPORT_OTHER = 5;

    static {
        IntegrityCheck.register(NetworkInfo.class, 15);
    }

    public NetworkInfo() {
    }

    public void init(Context context) {
        // The callback is kept in a field and is tied to this instance and the given context.
        this.callback = new NetworkTransportCallback(this, context);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // Only networks that have both the internet and the validated capability are reported.
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        NetworkRequest request = builder.build();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(CacheRegistry.getPage(230));
        manager.registerNetworkCallback(request, this.callback);
    }

    /**
     * On API 33 and later the value comes from TelephonyManager.getDataNetworkType, and only when
     * the device reports the feature named by the registry; earlier versions use the active
     * network's subtype. Returns 0 when no service, feature or active network is available.
     */
    public static int getNetworkType(Context context) {
        int networkType = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (context.getPackageManager().hasSystemFeature(CacheRegistry.getPage(225))) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(CacheRegistry.getPage(226));
                if (telephonyManager != null) {
                    networkType = telephonyManager.getDataNetworkType();
                }
            }
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CacheRegistry.getPage(227));
            if (connectivityManager != null) {
                android.net.NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    return activeNetworkInfo.getSubtype();
                }
            }
        }

        return networkType;
    }

    public static String getSimCountryIso(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(CacheRegistry.getPage(228));

        if (telephonyManager != null) {
            String simCountryIso = telephonyManager.getSimCountryIso();
            if (simCountryIso != null) {
                // Locale.ROOT keeps the upper-casing independent of the device language.
                return simCountryIso.toUpperCase(Locale.ROOT);
            }
        }
        // Returned when there is no telephony service or no SIM country.
        return CacheRegistry.getPage(229);
    }

    public static int getNetworkTransportType() {
        // Reads the shared holder instance, the same one the initializer sets up, not any instance
        // created with new.
        return NetworkInfoHolder.INSTANCE.transportType;
    }

    /**
     * Has no dependencies, so androidx.startup can create it without ordering it after other
     * initializers.
     */
    public static class NetworkInfoInitializer implements Initializer<NetworkInfo> {
        @Override
        public List<Class<? extends Initializer<?>>> dependencies() {
            return Collections.emptyList();
        }

        @Override
        public NetworkInfo create(Context context) {
            NetworkInfo networkInfo = NetworkInfoHolder.INSTANCE;
            networkInfo.init(context);
            return networkInfo;
        }
    }
}
