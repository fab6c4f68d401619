/*
 * Exercises NetworkInfo under Robolectric in two parts. One is the transport type that
 * NetworkTransportCallback feeds it. The other is the network-type and SIM-country queries against
 * TelephonyManager. The callback is created by the initializer that androidx.startup's
 * InitializationProvider runs, and is reached through NetworkInfoHolder.INSTANCE. Tests that lower
 * Build.VERSION.SDK_INT rely on the @After method to set it back to 35.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.startup.InitializationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import tiae.CacheRegistry;
import unnamed.NetworkInfoHolder;
import unnamed.NetworkTransportCallback;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restoreSdk() {
        // SDK_INT is a static field changed by reflection, so later tests would otherwise run at
        // the lowered level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    /**
     * Builds capabilities carrying each given transport, added through the shadow.
     */
    private static NetworkCapabilities transports(int... types) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        for (int type : types) {
            shadowOf(capabilities).addTransportType(type);
        }
        return capabilities;
    }

    @Test
    public void startRunsInitializerAndCallbackReportsTransport() {
        // The provider runs NetworkInfoInitializer from its meta-data; the connectivity-service
        // name is hidden, so under the stand-in the registration stops after the callback is made.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // The callback exists once the provider has run the initializer.
        NetworkTransportCallback callback = NetworkInfoHolder.INSTANCE.callback;
        assertNotNull(callback);

        // Network 1 is registered with Wi-Fi capabilities so that onAvailable can read them from
        // the connectivity service.
        Network network = ShadowNetwork.newInstance(1);
        shadowOf(app.getSystemService(ConnectivityManager.class))
                .setNetworkCapabilities(network, transports(NetworkCapabilities.TRANSPORT_WIFI));
        callback.onAvailable(network);
        assertEquals(NetworkInfo.TRANSPORT_WIFI, NetworkInfo.getNetworkTransportType());
        // Cellular plus VPN is reported as VPN, so VPN wins over cellular.
        callback.onCapabilitiesChanged(network, transports(NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_VPN));
        assertEquals(NetworkInfo.TRANSPORT_VPN, NetworkInfo.getNetworkTransportType());
        callback.onCapabilitiesChanged(network, transports(NetworkCapabilities.TRANSPORT_CELLULAR));
        assertEquals(NetworkInfo.TRANSPORT_CELLULAR, NetworkInfo.getNetworkTransportType());
        // Ethernet has no type of its own and maps to OTHER.
        callback.onCapabilitiesChanged(network, transports(NetworkCapabilities.TRANSPORT_ETHERNET));
        assertEquals(NetworkInfo.TRANSPORT_OTHER, NetworkInfo.getNetworkTransportType());
        // Network 2 was never given capabilities, so its type is UNKNOWN.
        callback.onAvailable(ShadowNetwork.newInstance(2));
        assertEquals(NetworkInfo.TRANSPORT_UNKNOWN, NetworkInfo.getNetworkTransportType());
        // Losing the network leaves NONE.
        callback.onLost(network);
        assertEquals(NetworkInfo.TRANSPORT_NONE, NetworkInfo.getNetworkTransportType());
    }

    @Test
    public void networkTypeAndSimCountryStopAtHiddenServiceNames() {
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // The shadow values are set, yet the results below show they are never read: network type
        // stays 0 at both SDK levels.
        shadowOf(telephony).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(telephony).setSimCountryIso("de");
        // Feature and service names are hidden: neither branch reaches a manager.
        assertEquals(0, NetworkInfo.getNetworkType(app));
        // Level 32 takes the branch for releases before 33.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        assertEquals(0, NetworkInfo.getNetworkType(app));
        // The result equals what CacheRegistry.getPage(229) returns, not the "de" set on the
        // shadow.
        assertEquals(CacheRegistry.getPage(229), NetworkInfo.getSimCountryIso(app));
    }
}
