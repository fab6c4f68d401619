/*
 * Robolectric tests for LocationService: the enabled check, the runtime permission request,
 * registration for updates with LocationManager, the rules for picking the better fix, and opening
 * the system settings. A shadow stands in for the static locationChanged engine call and records
 * each call as an "id:latitude:longitude" string. gameApp builds the game activity, makes it
 * GameApp.currentInstance and gives it a view whose post goes to the main looper;
 * HelpshiftTitanTest reuses it. setUp clears the recorded fixes and lastLocation and then calls
 * init(5000) on a new service.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import tiae.CacheRegistry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = LocationServiceTest.ShadowLocationService.class)
public class LocationServiceTest {
    /** Records the engine's locationChanged calls. */
    @Implements(LocationService.class)
    public static class ShadowLocationService {
        /**
         * Static, so it lasts across tests; setUp clears it before each one.
         */
        static final List<String> fixes = new ArrayList<>();

        @Implementation
        protected static void locationChanged(long id, double latitude, double longitude) {
            fixes.add(id + ":" + latitude + ":" + longitude);
        }
    }

    private static final String[] BOTH = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private GameApp app;
    private LocationService service;
    private ShadowLocationManager locations;

    /** The running game activity; its view's tasks run on the UI thread, as an attached view's do. */
    static GameApp gameApp() {
        GameApp app = Robolectric.buildActivity(GameApp.class).get();
        // The activity is only created, never started, so it is made the current instance by hand.
        GameApp.currentInstance = app;
        app.glView = new GL2JNISurfaceView(app) {
            @Override
            public boolean post(Runnable task) {
                return new Handler(Looper.getMainLooper()).post(task);
            }
        };
        return app;
    }

    private static Location fix(String provider, long time, float accuracy) {
        Location location = new Location(provider);
        location.setTime(time);
        location.setAccuracy(accuracy);
        return location;
    }

    @Before
    public void setUp() {
        ShadowLocationService.fixes.clear();
        LocationService.lastLocation = null;
        app = gameApp();
        service = new LocationService();
        // The 5000 ms passed here comes back as the GPS request interval in the granted-start
        // test.
        service.init(5000);
        locations = shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE));
    }

    @Test
    public void enabledReadsTheLocationModeSetting() {
        // The setting's name is hidden, so it is set under the stand-in's token for it.
        assertFalse(service.isEnabled());
        Settings.Secure.putInt(app.getContentResolver(), CacheRegistry.getPage(541), Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        assertTrue(service.isEnabled());
        Settings.Secure.putInt(app.getContentResolver(), CacheRegistry.getPage(541), Settings.Secure.LOCATION_MODE_OFF);
        assertFalse(service.isEnabled());
    }

    @Test
    public void startAsksForPermissionAndAGrantStartsUpdates() {
        service.startUpdatingLocation();
        ShadowActivity.PermissionsRequest request = shadowOf(app).getLastRequestedPermission();
        // The request uses code 1 and asks for fine and coarse location together; no listener is
        // registered until the grant arrives.
        assertEquals(1, request.requestCode);
        assertArrayEquals(BOTH, request.requestedPermissions);
        assertTrue(locations.getLocationUpdateListeners().isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BOTH);
        // Result 0 means granted for both; after idling, the service is registered for updates and
        // has removed itself from the activity's event listeners.
        app.onRequestPermissionsResult(1, BOTH, new int[] {0, 0});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(locations.getLocationUpdateListeners().contains(service));
        assertFalse(app.activityEventListeners.contains(service));
    }

    @Test
    public void deniedPermissionStartsNothing() {
        service.startUpdatingLocation();
        // Result -1 means denied: nothing registers, and the service still leaves the listener
        // list.
        app.onRequestPermissionsResult(1, BOTH, new int[] {-1, -1});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        assertFalse(app.activityEventListeners.contains(service));
    }

    @Test
    public void grantedStartRequestsUpdatesAtTheIntervalAndStopEndsThem() {
        // Coarse permission alone is enough for start to skip the request and register straight
        // away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        service.startUpdatingLocation();
        assertNull(shadowOf(app).getLastRequestedPermission());
        assertEquals(5000, locations.getLocationRequests(LocationManager.GPS_PROVIDER).get(0).getIntervalMillis());
        assertTrue(locations.getLocationUpdateListeners().contains(service));
        service.stopUpdatingLocation();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void eachFixIsKeptAndReportedToTheEngine() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BOTH);
        service.startUpdatingLocation();
        Location location = fix(LocationManager.GPS_PROVIDER, 1234, 5);
        location.setLatitude(48.5);
        location.setLongitude(11.25);
        locations.simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(48.5, LocationService.lastLocation.getLatitude(), 0);
        // The fix's time, 1234, is reported as its id, followed by latitude and longitude.
        assertEquals(List.of("1234:48.5:11.25"), ShadowLocationService.fixes);
    }

    @Test
    public void betterLocationRules() {
        // The reference fix is at 600000 ms with 10 m accuracy; each case below is a candidate
        // checked against it, as the comment beside it says.
        Location best = fix("gps", 600000, 10);
        assertTrue(LocationService.isBetterLocation(best, null));
        assertFalse(LocationService.isBetterLocation(null, best));
        assertTrue(LocationService.isBetterLocation(fix("network", 780000, 900), best));   // 3 min newer
        assertFalse(LocationService.isBetterLocation(fix("gps", 420000, 1), best));        // 3 min older
        assertTrue(LocationService.isBetterLocation(fix("network", 590000, 5), best));     // more accurate
        assertTrue(LocationService.isBetterLocation(fix("network", 610000, 10.6f), best)); // newer, < 1 m worse
        assertFalse(LocationService.isBetterLocation(fix("gps", 590000, 10), best));       // older, as accurate
        // Within the time window, a newer fix 40 m less accurate still wins from the same
        // provider, loses from another provider, and a fix 290 m less accurate loses whatever its
        // provider.
        assertTrue(LocationService.isBetterLocation(fix("gps", 610000, 50), best));        // newer, same provider
        assertFalse(LocationService.isBetterLocation(fix("network", 610000, 50), best));   // other provider
        assertFalse(LocationService.isBetterLocation(fix("gps", 610000, 300), best));      // far less accurate
    }

    @Test
    public void showSystemSettingsOpensTheLocationSettings() {
        // Returns true and starts an intent with the location source settings action.
        assertTrue(service.showSystemSettings());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
