/*
 * Tests the account plugin over its method channel from the Dart end of a real FlutterEngine.
 * Building an engine registers the plugin, so startEngine is called again whenever a test needs
 * the plugin to see changed state or a different context. The tests cover encrypted string
 * storage, the shared-account whitelist and accounts, the store country, and device info answers.
 * Each call returns the answer, an "error:code" string or "notImplemented".
 */
package com.sellerex.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScidPluginTest {
    /**
     * Must match the channel name the plugin registers, or every call answers notImplemented.
     */
    private static final String CHANNEL = "com.sellerex.id.ScidPlugin.platform_interface";
    private final Application app = RuntimeEnvironment.getApplication();
    private BinaryMessenger dart;

    @Before
    public void setUp() {
        // Installed before startEngine, because building the engine registers the plugin.
        TestKeyStore.install();
        dart = startEngine();
    }

    /** A new engine registers the plugin through the generated registrant; this is its Dart end. */
    private BinaryMessenger startEngine() {
        // An empty argument array starts the engine with no extra flags.
        return new FlutterEngine(app, new String[0]).getDartExecutor().getIsolateMessenger();
    }

    private Object call(String method, Object arguments) {
        return DartCalls.invoke(dart, CHANNEL, method, arguments);
    }

    private static Map<String, Object> args(Object... keysAndValues) {
        // A LinkedHashMap keeps the pairs in the order given. An odd number of arguments throws
        // ArrayIndexOutOfBoundsException.
        Map<String, Object> map = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void putStringIsStoredEncryptedAndGetStringReadsIt() {
        assertNull(call("putString", args("key", "token", "value", "s3cret")));
        assertEquals("s3cret", call("getString", "token"));
        SharedPreferences prefs = app.getSharedPreferences("com.sellerex.id.scid_plugin.ScidPlugin", Context.MODE_PRIVATE);
        // The stored preference differs from the plain value, so only the encrypted form is
        // written.
        assertNotEquals("s3cret", prefs.getString("token", null));

        // A value that no longer decrypts is answered with the error.
        prefs.edit().putString("token", "AAAAAAAAAAAAAAAAAAAAAAAAAAAA").commit();
        // The failure is reported as an error with code "Failed to get string", not as null.
        assertEquals("error:Failed to get string", call("getString", "token"));
        // A key that was never stored answers null without error.
        assertNull(call("getString", "absent"));
    }

    @Test
    public void sharedAccountKeysFollowTheWhitelistLessOwnPackage() {
        assertEquals(Collections.emptyList(), call("getSharedAccountKeys", null));
        // The app's own package is dropped from the whitelist, so only the other package is
        // returned as a key.
        assertNull(call("updateAndroidWhitelist", args("com.other.game", "AA:BB", app.getPackageName(), "CC:DD")));
        assertEquals(Arrays.asList("com.other.game"), call("getSharedAccountKeys", null));
        // An argument that is not a map is answered with error code "error".
        assertEquals("error:error", call("updateAndroidWhitelist", "not a map"));
    }

    @Test
    public void savedAccountsAreReadBackThroughTheProvider() {
        Map<String, Object> account = args("id", "a1", "name", "Ann");
        assertNull(call("setSharedAccounts", args("environment", "prod", "scidEnvironment", "prod",
                "accounts", Arrays.asList(account, account))));
        // Two equal accounts go in and one comes out, so duplicates are dropped.
        assertEquals(Arrays.asList(account), call("getSharedAccounts",
                args("environment", "prod", "scidEnvironment", "prod", "key", app.getPackageName())));
        // A key naming a package that is not installed yields an empty list.
        assertEquals(Collections.emptyList(), call("getSharedAccounts",
                args("environment", "prod", "scidEnvironment", "prod", "key", "com.not.installed")));

        assertEquals("error:SharedAccountsError", call("setSharedAccounts",
                args("environment", "prod", "scidEnvironment", "prod", "accounts", Arrays.asList("not a map"))));
        // Without environment and accounts the plugin answers with the generic error code.
        assertEquals("error:error", call("setSharedAccounts", args("scidEnvironment", "prod")));
    }

    @Test
    public void storeCountryComesFromBillingOnlyWhenTheStoreIsInstalled() {
        // With no store package installed, the country is null.
        assertNull(call("getAppStoreCountry", null));

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.enabled = true;
        // The store package is installed and enabled, so the package manager reports it to the
        // plugin.
        shadowOf(app.getPackageManager()).installPackage(store);
        // A fresh engine registers a fresh plugin that sees the installed package. Idling runs its
        // main-looper work before the call.
        dart = startEngine();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("US", call("getAppStoreCountry", null));
    }

    @Test
    public void deviceInfoCallsAnswerTheirValues() {
        assertEquals(Build.MODEL, call("getDeviceModel", null));
        assertEquals("Android " + Build.VERSION.RELEASE, call("getSystemNameAndVersion", null));
        // The version and bundle identifier come from the test application's package.
        assertEquals("1.0.1", call("getAppVersion", null));
        assertEquals("com.sellerex.brawlstars", call("getBundleIdentifier", null));
        assertEquals("US", call("getOSCountry", null));
        // Orientation is answered as an int, and memory as a Long.
        assertEquals(0, call("getUiOrientation", null));
        assertTrue(call("getTotalDeviceMemoryMb", null) instanceof Long);
        // This method has no handler, so the call is answered as not implemented.
        assertEquals("notImplemented", call("getBatteryLevel", null));
    }

    @Test
    public void bundleIdentifierIsTheEmbeddingAppsPackage() {
        // Both overrides make the wrapped context report another package as its own application.
        Context otherApp = new ContextWrapper(app) {
            @Override public Context getApplicationContext() { return this; }
            @Override public String getPackageName() { return "com.other.game"; }
        };
        dart = new FlutterEngine(otherApp, new String[0]).getDartExecutor().getIsolateMessenger();
        // The plugin reads the package name from the context it was registered with.
        assertEquals("com.other.game", call("getBundleIdentifier", null));
    }
}
