/*
 * Removes the listener's location updates from the service's location manager, so it must be given
 * the same listener object that StartLocationTask registered.
 */
package com.sellerex.titan;

/** Stops the location updates that StartLocationTask requested. */
final class StopLocationTask implements Runnable {
    private final LocationService service;
    private final LocationService listener;

    StopLocationTask(LocationService service, LocationService listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public void run() {
        service.locationManager.removeUpdates(listener);
    }
}
