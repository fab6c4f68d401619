/*
 * Receives location fixes and permission results for GameApp and forwards each new fix to the game
 * view as a task. isBetterLocation is a standalone static helper that judges whether a new fix
 * should replace the current best one. When the permission request with code 1 returns, the
 * listener removes itself and posts a task for each required permission that was granted. Starting
 * and stopping updates are posted to the UI thread, and showSystemSettings blocks its caller until
 * a UI-thread callable returns.
 */
package com.sellerex.titan;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.concurrent.FutureTask;

import tiae.CacheRegistry;

import unnamed.DispatchTask;
import unnamed.PushTokenTask;
import unnamed.UiCallable;

public class LocationService implements LocationListener, GameApp.ActivityEventListener {

    /**
     * Static, so it holds the latest fix from any instance; it is overwritten on every callback
     * without comparison.
     */
    public static Location lastLocation;
    public final String[] requiredPermissions = { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" };
    public final GameApp gameApp;
    public final LocationManager locationManager;
    public long updateIntervalMs;

    public LocationService() {
        gameApp = GameApp.getInstance();
        locationManager = (LocationManager)gameApp.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Applies 2-minute and 200-accuracy-unit thresholds. A null new fix is never better. A new fix
     * with no current best always is. For example, a fix 30 s newer with accuracy 50 against 20 is
     * less accurate, so it falls to the last test: it returns true when both fixes come from the
     * same provider and false when they do not. The accuracy difference is truncated to int, so
     * 10.4 against 10.0 gives 0 and counts as neither more nor less accurate.
     */
    public static boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (currentBestLocation == null && location != null) {
            return true;
        }

        if (location != null) {
            final long msPerMinute = 60000;
            final long twoMinutes = 2 * msPerMinute;
            final long millisecondDiff = location.getTime() - currentBestLocation.getTime();
            boolean isSignificantlyNewer = millisecondDiff > twoMinutes;
            boolean isSignificantlyOlder = millisecondDiff < -twoMinutes;
            boolean isNewer = millisecondDiff > 0;
            final int accuracyDiff = (int)(location.getAccuracy() - currentBestLocation.getAccuracy());
            boolean isMoreAccurate = accuracyDiff < 0;
            boolean isLessAccurate = accuracyDiff > 0;
            boolean isSignificantlyLessAccurate = accuracyDiff > 200;

            String provider = location.getProvider();
            String currentProvider = currentBestLocation.getProvider();

            boolean isFromSameProvider = provider == null ? currentProvider == null : provider.equals(currentProvider);

            if (isSignificantlyNewer) {
                return true;
            } else if (isSignificantlyOlder) {
                return false;
            } else if (isMoreAccurate) {
                return true;
            } else if (isNewer && !isLessAccurate) {
                return true;
            } else if (!isNewer || isSignificantlyLessAccurate || !isFromSameProvider) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    public void init(long msInterval) {
        updateIntervalMs = msInterval;
    }

    public boolean isEnabled() {
        int locationEnabled = 0;
        try {
            // If the setting is missing, the warning is logged and the value stays 0, which equals
            // LOCATION_MODE_OFF, so location is reported as disabled.
            locationEnabled = Settings.Secure.getInt(gameApp.getContentResolver(), CacheRegistry.getPage(541));
        } catch (android.provider.Settings.SettingNotFoundException ex) {
            SentryLogcatAdapter.w(CacheRegistry.getPage(542), CacheRegistry.getPage(543), ex);
        }

        return locationEnabled != Settings.Secure.LOCATION_MODE_OFF;
    }

    @Override
    public void onLocationChanged(final Location location) {
        // Stored before the task is posted, so the task sees this fix as the latest.
        lastLocation = location;
        PushTokenTask task = new PushTokenTask(this, location, 17, false);
        gameApp.runOnView(task);
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. The listener removes itself first, so later results are
        // not delivered to it. Each required permission is looked up in the parallel arrays, so
        // with both permissions granted two tasks are posted, and each one missing or denied is
        // logged by name.
        if (requestCode == 1) {
            gameApp.removeActivityEventListener(this);
            for (String requiredPermission : requiredPermissions) {
                boolean permissionFound = false;
                for (int j = 0; j < permissions.length; ++j) {
                    if (permissions[j].equals(requiredPermission) && grantResults[j] == PackageManager.PERMISSION_GRANTED) {
                        permissionFound = true;
                        GameApp.getInstance().runOnUiThread(new DispatchTask(this, this, 17, false));
                        break;
                    }
                }

                if (!permissionFound) {
                    String tag = CacheRegistry.getPage(545);
                    String message = CacheRegistry.getPage(544);
                    SentryLogcatAdapter.w(tag, message);

                    SentryLogcatAdapter.w(tag, requiredPermission);
                }
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Runs a callable on the UI thread and waits on the FutureTask for its boolean result. A
     * failure while waiting logs the cause and returns false.
     */
    public boolean showSystemSettings() {
        boolean result = false;
        try {
            FutureTask task = new FutureTask(new UiCallable(this, 3));
            gameApp.runOnUiThread(task);
            try {
                return (boolean)task.get();
            } catch (Exception ex) {
                Throwable cause = ex.getCause();
                SentryLogcatAdapter.e(CacheRegistry.getPage(546), CacheRegistry.getPage(547), cause);
            }
        } catch (Exception ignored) {
        }

        return result;
    }

    public void startUpdatingLocation() {
        GameApp.getInstance().runOnUiThread(new StartLocationTask(this, this));
    }

    public void stopUpdatingLocation() {
        GameApp.getInstance().runOnUiThread(new StopLocationTask(this, this));
    }

    /**
     * Implemented in native code; it receives an id together with the latitude and longitude.
     */
    public static native void locationChanged(long id, double latitude, double longitude);
}
