/*
 * Exercises ThermalMonitor under Robolectric with updatePrediction shadowed, so forecasts pushed
 * to the engine land in pushes instead of native code. The tests cover the initializer creating
 * the shared instance and following status only while an activity is started, session tracking
 * across pause and resume, and the forecast's states from initialisation through start, stop and
 * deinit. The last test covers the fallbacks when SDK_INT is 28.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.PowerManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ThermalStatusListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ThermalMonitorTest.ShadowThermalMonitor.class)
public class ThermalMonitorTest {
    /** Records the engine's updatePrediction calls. */
    @Implements(ThermalMonitor.class)
    public static class ShadowThermalMonitor {
        /**
         * A copy-on-write list, because the forecast worker thread adds to it while the test
         * thread polls and reads.
         */
        static final List<Float> pushes = new CopyOnWriteArrayList<>();

        @Implementation
        protected void updatePrediction(float prediction) {
            pushes.add(prediction);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final PowerManager powerManager = app.getSystemService(PowerManager.class);

    @Before
    public void clearPushes() {
        ShadowThermalMonitor.pushes.clear();
    }

    @After
    public void restoreSdk() {
        // SDK_INT is static and one test lowers it to 28; restoring 35 keeps that change from
        // leaking into later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    @Test
    public void initializerRecordsStatusAndListensInForeground() {
        ThermalMonitor monitor = new ThermalMonitorInitializer().create(app);
        assertSame(ThermalMonitor.getInstance(), monitor);
        // The power-service name is hidden: the status reads NONE and the field stays null.
        assertEquals(PowerManager.THERMAL_STATUS_NONE, monitor.highestStatus);
        assertNull(monitor.powerManager);

        // With the field set by hand, the activity setup below registers a listener on this
        // PowerManager, and stopping the activity removes it.
        monitor.powerManager = powerManager;
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Setting the shadow's status notifies the registered listeners, so SEVERE updates the
        // current and highest status while the lowest keeps NONE from the start.
        shadowOf(powerManager).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);
        assertEquals(PowerManager.THERMAL_STATUS_SEVERE, monitor.currentStatus);
        assertEquals(PowerManager.THERMAL_STATUS_SEVERE, monitor.highestStatus);
        assertEquals(PowerManager.THERMAL_STATUS_NONE, monitor.lowestStatus);
        activity.stop();
        assertTrue(shadowOf(powerManager).getThermalStatusListeners().isEmpty());
    }

    @Test
    public void sessionTracksStatusWhileNotPaused() {
        ThermalMonitor monitor = new ThermalMonitor();
        // The listener is driven directly with status values, so no PowerManager is involved.
        ThermalStatusListener listener = new ThermalStatusListener(monitor);
        monitor.startSession(app, "s");
        listener.onThermalStatusChanged(PowerManager.THERMAL_STATUS_MODERATE);
        monitor.pauseSession(app, "s");
        // EMERGENCY arrives while the session is paused, so it must not count toward the max.
        listener.onThermalStatusChanged(PowerManager.THERMAL_STATUS_EMERGENCY);
        monitor.resumeSession(app, "s");
        // LIGHT is below MODERATE, so only the paused EMERGENCY could have raised the max; the min
        // stays at NONE, the status at start.
        listener.onThermalStatusChanged(PowerManager.THERMAL_STATUS_LIGHT);

        ThermalMonitor.SessionResult result = monitor.endSession(app, "s");
        assertTrue(result.success);
        assertEquals(PowerManager.THERMAL_STATUS_NONE, result.minStatus);
        assertEquals(PowerManager.THERMAL_STATUS_MODERATE, result.maxStatus);
        assertEquals(PowerManager.THERMAL_STATUS_NONE, result.statusAtStart);
        assertEquals(PowerManager.THERMAL_STATUS_NONE, result.statusAtEnd);
        // A second end of the same session id fails, because the first end closed it.
        assertFalse(monitor.endSession(app, "s").success);
    }

    @Test
    public void forecastRunsAndPushesHeadroomUntilDeinit() throws InterruptedException {
        ThermalMonitor monitor = new ThermalMonitor();
        assertEquals(ThermalMonitor.THERMAL_PREDICTION_NOT_INITIALIZED, monitor.getThermalPredictionStatus());
        // With arguments 3 and 5, the horizon must come out as 10.
        monitor.initThermalPrediction(app, 3, 5);
        assertEquals(10, monitor.predictionHorizon);
        assertEquals(ThermalMonitor.THERMAL_PREDICTION_INITIALIZED, monitor.getThermalPredictionStatus());

        monitor.powerManager = powerManager;
        // Starting moves the status from INITIALIZED to ONGOING and schedules work that pushes
        // forecasts from another thread.
        monitor.startPrediction();
        assertEquals(ThermalMonitor.THERMAL_PREDICTION_ONGOING, monitor.getThermalPredictionStatus());
        // Polls every 10 ms for up to 5 seconds until the first push arrives.
        for (int i = 0; i < 500 && ShadowThermalMonitor.pushes.isEmpty(); i++) {
            Thread.sleep(10);
        }
        // The first pushed value must equal the monitor's prediction field exactly, with a delta
        // of 0.
        assertEquals(monitor.prediction, ShadowThermalMonitor.pushes.get(0), 0f);
        assertTrue(monitor.lastPredictionNanos > 0);
        monitor.stopPrediction();
        assertEquals(ThermalMonitor.THERMAL_PREDICTION_INITIALIZED, monitor.getThermalPredictionStatus());
        // The executor is read before deinit, so the assertion below checks that same instance.
        ScheduledExecutorService executor = monitor.executor;
        monitor.deinitThermalPrediction();
        assertEquals(ThermalMonitor.THERMAL_PREDICTION_NOT_INITIALIZED, monitor.getThermalPredictionStatus());
        // The forecast's worker thread ends with it.
        assertTrue(executor.isShutdown());
    }

    @Test
    public void belowQNothingIsAvailable() {
        Set<String> names = new HashSet<>();
        // Statuses -1 through 7 are nine inputs, so nine distinct names means no two statuses
        // share a string.
        for (int status = -1; status <= 7; status++) {
            names.add(ThermalMonitor.thermalStatusToString(status));
        }
        assertEquals(9, names.size());

        // Lowering SDK_INT to 28 before init makes every thermal query report unavailable: the
        // status reads -1 and the prediction reads NOT_AVAILABLE.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        ThermalMonitor monitor = new ThermalMonitor();
        monitor.init(app);
        monitor.initThermalPrediction(app, 10, 10);
        assertFalse(ThermalMonitor.isThermalStatusAvailable());
        assertEquals(-1, ThermalMonitor.getCurrentThermalStatus(app));
        assertEquals(-1, monitor.initialStatus);
        assertEquals(ThermalMonitor.THERMAL_PREDICTION_NOT_AVAILABLE, monitor.getThermalPredictionStatus());
    }
}
