/*
 * Tests BatteryMonitor, which reads battery broadcasts, turns level over scale into a percentage
 * and pushes it with a charging flag to updateBatteryInfo. Here a shadow records each push as
 * "pointer:level:charging". Broadcasts are built with action and extra names taken from
 * CacheRegistry pages, so they carry the names the monitor reads. One test covers start, the
 * registered receiver and stop; the other covers the one-off read and its unknown result.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import tiae.CacheRegistry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = BatteryMonitorTest.ShadowBatteryMonitor.class)
public class BatteryMonitorTest {
    /** Records the engine's updateBatteryInfo calls. */
    @Implements(BatteryMonitor.class)
    public static class ShadowBatteryMonitor {
        /**
         * Static because the shadowed method is static; clearPushes empties it before each test.
         */
        static final List<String> pushes = new ArrayList<>();

        @Implementation
        protected static void updateBatteryInfo(long nativePtr, int level, boolean charging) {
            pushes.add(nativePtr + ":" + level + ":" + charging);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** A battery broadcast under the code's own action and extra names (hidden, so tokens). */
    private static Intent battery(int actionPage, int level, int scale, int status) {
        return new Intent(CacheRegistry.getPage(actionPage)).putExtra(CacheRegistry.getPage(446), level)
                .putExtra(CacheRegistry.getPage(447), scale).putExtra(CacheRegistry.getPage(448), status);
    }

    @Before
    public void clearPushes() {
        ShadowBatteryMonitor.pushes.clear();
    }

    @Test
    public void startPushesStateAndReceiverForwardsUntilStop() {
        // Two sticky broadcasts under different action pages. The first is 37 of 50 with status
        // full, the second is 1 of 3 while charging.
        app.sendStickyBroadcast(battery(450, 37, 50, BatteryManager.BATTERY_STATUS_FULL));
        app.sendStickyBroadcast(battery(451, 1, 3, BatteryManager.BATTERY_STATUS_CHARGING));
        BatteryMonitor monitor = new BatteryMonitor(app, 7);
        monitor.start();
        // A second start adds no push beyond the two that the single-start case gives.
        monitor.start();
        // Pushed at once, then again by the receiver, which gets the sticky state on registering.
        assertEquals(List.of("7:74:true", "7:74:true"), ShadowBatteryMonitor.pushes);

        // A scale of 0 gives level -1 rather than a division by zero, and discharging gives false.
        monitor.receiver.onReceive(app, battery(450, 5, 0, BatteryManager.BATTERY_STATUS_DISCHARGING));
        monitor.stop();
        // The fourth push, 33 charging, matches the other sticky broadcast: 1 * 100 / 3 is 33 by
        // integer division.
        assertEquals(List.of("7:-1:false", "7:33:true"), ShadowBatteryMonitor.pushes.subList(2, 4));
        // stop clears the receiver field and unregisters it, so no BatteryReceiver is left
        // registered with the application.
        assertNull(monitor.receiver);
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(wrapper -> wrapper.broadcastReceiver instanceof BatteryReceiver));
    }

    @Test
    public void getOnceReadsCurrentStateOrUnknown() {
        BatteryMonitor monitor = new BatteryMonitor(app, 7);
        // With no sticky broadcast under the action that getOnce reads, the level is -1.
        assertEquals(-1, monitor.getOnce().level);
        app.sendStickyBroadcast(battery(449, 37, 50, BatteryManager.BATTERY_STATUS_CHARGING));
        BatteryMonitor.Snapshot snapshot = monitor.getOnce();
        assertEquals(74, snapshot.level);
        assertTrue(snapshot.charging);
        // An intent without extras reads as not charging.
        assertFalse(BatteryMonitor.readSnapshot(new Intent()).charging);
    }
}
