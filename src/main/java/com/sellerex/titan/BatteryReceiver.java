/*
 * Converts each battery broadcast intent into a snapshot with BatteryMonitor.readSnapshot and
 * passes it to the monitor given at construction.
 */
package com.sellerex.titan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards each battery broadcast to its monitor, which pushes the state to the engine.
 */
public class BatteryReceiver extends BroadcastReceiver {
    private final BatteryMonitor monitor;

    public BatteryReceiver(BatteryMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        monitor.pushSnapshot(BatteryMonitor.readSnapshot(intent));
    }
}
