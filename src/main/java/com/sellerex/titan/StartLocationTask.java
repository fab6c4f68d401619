/*
 * Checks the service's permissions and starts updates as soon as one is granted. Each enabled
 * provider except the passive one then sends fixes to the listener at the service's interval. With
 * none granted, it registers the service for activity events and requests all of them with request
 * code 1.
 */
package com.sellerex.titan;

import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Process;

/**
 * Starts the location updates on the UI thread. Without any of the service's permissions it asks
 * for them instead (request code 1); the answer comes back to the service as an activity event.
 */
final class StartLocationTask implements Runnable {
    private final LocationService service;
    private final LocationService listener;

    StartLocationTask(LocationService service, LocationService listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void run() {
        GameApp app = service.gameApp;
        for (String permission : service.requiredPermissions) {
            // One granted permission is enough; the loop returns after starting the updates.
            if (app.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                // Every enabled provider but the passive one reports, so fixes of both kinds reach
                // the listener.
                for (String provider : service.locationManager.getProviders(true)) {
                    if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                        // A minimum distance of 0 means only the time interval limits updates.
                        service.locationManager.requestLocationUpdates(provider, service.updateIntervalMs, 0, listener);
                    }
                }
                return;
            }
        }
        app.addActivityEventListener(service);
        app.requestPermissions(service.requiredPermissions, 1);
    }
}
