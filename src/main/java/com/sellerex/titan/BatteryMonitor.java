package com.sellerex.titan;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import tiae.CacheRegistry;

/**
 * Bridge between Android battery state and native {@code updateBatteryInfo}.
 * Level is 0–100 or -1 if unknown.
 */
public class BatteryMonitor {
    public final Context context;
    public final long nativePtr;

    public BatteryReceiver receiver;
    public boolean started = false;

    public BatteryMonitor(Context context, long nativePtr) {
        this.context = context.getApplicationContext();
        this.nativePtr = nativePtr;
    }

    private static native void updateBatteryInfo(long nativePtr, int level, boolean charging);

    public static final class Snapshot {
        public final int level;
        public final boolean charging;

        public Snapshot(int level, boolean charging) {
            this.level = level;
            this.charging = charging;
        }
    }

    public static Snapshot readSnapshot(Intent intent) {
        int rawLevel = intent.getIntExtra(CacheRegistry.getPage(446), -1);
        int scale = intent.getIntExtra(CacheRegistry.getPage(447), -1);
        int status = intent.getIntExtra(CacheRegistry.getPage(448), -1);

        int levelPercent = -1;
        // If an extra is missing (-1) or the scale is 0, the level stays at -1 and no division by
        // zero happens.
        if (rawLevel >= 0 && scale > 0) {
            // Float division avoids integer truncation, and the result is rounded to the nearest
            // percent. For example, rawLevel 37 with scale 50 gives 74, and 1 of 3 gives 33.
            levelPercent = Math.round(rawLevel * 100.0f / scale);
        }

        // A full battery counts as charging. Any other status, including a missing one, gives
        // false.
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;

        return new Snapshot(levelPercent, charging);
    }

    public final void pushSnapshot(Snapshot snapshot) {
        updateBatteryInfo(nativePtr, snapshot.level, snapshot.charging);
    }

    /**
     * One-shot read without keeping a receiver registered; {@link Snapshot#level} is -1 if unknown.
     */
    public Snapshot getOnce() {
        IntentFilter filter = new IntentFilter(CacheRegistry.getPage(449));
        // With a null receiver, this only returns the current sticky broadcast. Nothing stays
        // registered, so nothing needs unregistering.
        Intent intent = context.registerReceiver(null, filter);
        if (intent != null) {
            return readSnapshot(intent);
        }
        return new Snapshot(-1, false);
    }

    /**
     * Pushes an immediate {@code updateBatteryInfo} call, then keeps listening to charging changes and battery
     * levels.
     */
    public void start() {
        if (started) {
            return;
        }
        // Set before registering, so a repeated start() returns early and never adds a second
        // receiver.
        started = true;

        IntentFilter filter = new IntentFilter(CacheRegistry.getPage(450));

        /* Synchronously read the current state (registerReceiver with a null receiver returns it) and push it
           before registering the receiver. */
        Intent sticky = context.registerReceiver(null, filter);
        if (sticky != null) {
            pushSnapshot(readSnapshot(sticky));
        }

        receiver = new BatteryReceiver(this);
        context.registerReceiver(receiver, filter);
    }

    /**
     * Pushes the current battery state once more if available, then unregisters the receiver.
     */
    public void stop() {
        if (!started) {
            return;
        }
        started = false;

        IntentFilter filter = new IntentFilter(CacheRegistry.getPage(451));
        Intent intent = context.registerReceiver(null, filter);
        if (intent != null) {
            pushSnapshot(readSnapshot(intent));
        }

        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Cleared so that a later start() creates and registers a fresh receiver.
            receiver = null;
        }
    }
}
