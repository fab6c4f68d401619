/*
 * Registers the thermal status listener with the monitor's PowerManager on foreground and removes
 * it on background; without a PowerManager it does nothing.
 */
package com.sellerex.titan;

import android.os.PowerManager;

import unnamed.ThermalStatusListener;

/**
 * Listens for thermal status changes only while the app is in the foreground. On registration
 * the system reports the current status at once, so a return to the foreground refreshes it.
 */
public class ThermalBackgroundCallback implements BackgroundObserver.Callback {
    private final ThermalMonitor monitor;
    private final ThermalStatusListener listener;

    public ThermalBackgroundCallback(ThermalMonitor monitor, ThermalStatusListener listener) {
        this.monitor = monitor;
        this.listener = listener;
    }

    @Override
    public void onForeground() {
        PowerManager powerManager = monitor.powerManager;
        // Both events check for null, so removal is attempted only where registration could have
        // happened.
        if (powerManager != null) {
            powerManager.addThermalStatusListener(listener);
        }
    }

    @Override
    public void onBackground() {
        PowerManager powerManager = monitor.powerManager;
        if (powerManager != null) {
            powerManager.removeThermalStatusListener(listener);
        }
    }
}
