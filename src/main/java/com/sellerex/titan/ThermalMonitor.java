/*
 * Tracks the device's thermal status through PowerManager. A process-wide singleton records one
 * reading at init into its initial, lowest and highest status, and named sessions keep their own
 * start, minimum and maximum readings. A single-thread scheduled executor runs a
 * PredictionRunnable at a fixed delay. Reading the status needs API 29 (Q) and prediction needs
 * API 30 (R); on older devices the status reads as -1 and the prediction methods do nothing.
 * Prediction is used in order: initThermalPrediction creates the executor, startPrediction
 * schedules, stopPrediction cancels, and deinitThermalPrediction shuts the executor down.
 */
package com.sellerex.titan;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import tiae.CacheRegistry;
import tiae.IntegrityCheck;

import unnamed.PredictionRunnable;
import unnamed.PredictionThreadFactory;
import unnamed.ThermalSession;
import unnamed.ThermalStatusListener;

public class ThermalMonitor {
    /**
     * Result codes of getThermalPredictionStatus, from 0 when the API level is too low up to 3
     * while a prediction task is scheduled.
     */
    public static final int THERMAL_PREDICTION_NOT_AVAILABLE = 0;
    public static final int THERMAL_PREDICTION_ONGOING = 3;
    public static final int THERMAL_PREDICTION_INITIALIZED = 2;
    public static final int THERMAL_PREDICTION_NOT_INITIALIZED = 1;

    /**
     * startPrediction treats a negative value as no earlier prediction and starts at once.
     */
    public long lastPredictionNanos = -1;
    public float prediction = Float.NaN;
    public int predictionHorizon = -1;
    public int predictionPeriod = -1;
    /**
     * These all stay -1 until init reads a status on API 29 or later.
     */
    public int initialStatus = -1;
    public int lowestStatus = -1;
    public int highestStatus = -1;
    public int currentStatus = -1;
    public ScheduledExecutorService executor;
    public ScheduledFuture predictionTask;

    /**
     * Raw map from session id to ThermalSession; every access in this class holds the map's own
     * lock.
     */
    public final HashMap sessions = new HashMap<String, ThermalSession>();

    public PowerManager powerManager = null;

    static {
        IntegrityCheck.register(ThermalMonitor.class, 13);
    }

    public static boolean isThermalStatusAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Returns -1 below API 29, which thermalStatusToString maps to its own label, and
     * THERMAL_STATUS_NONE when the system service is unavailable.
     */
    public static int getCurrentThermalStatus(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PowerManager powerManager = (PowerManager) context.getSystemService(CacheRegistry.getPage(9));
            return powerManager != null ? powerManager.getCurrentThermalStatus() : PowerManager.THERMAL_STATUS_NONE;
        }
        else {
            return -1;
        }
    }

    /**
     * Maps -1 and the seven PowerManager levels to registry strings; any other value gets a
     * default string.
     */
    public static String thermalStatusToString(int status) {
        switch(status) {
            case -1:
                return CacheRegistry.getPage(18);
            case PowerManager.THERMAL_STATUS_NONE:
                return CacheRegistry.getPage(17);
            case PowerManager.THERMAL_STATUS_LIGHT:
                return CacheRegistry.getPage(16);
            case PowerManager.THERMAL_STATUS_MODERATE:
                return CacheRegistry.getPage(15);
            case PowerManager.THERMAL_STATUS_SEVERE:
                return CacheRegistry.getPage(14);
            case PowerManager.THERMAL_STATUS_CRITICAL:
                return CacheRegistry.getPage(13);
            case PowerManager.THERMAL_STATUS_EMERGENCY:
                return CacheRegistry.getPage(12);
            case PowerManager.THERMAL_STATUS_SHUTDOWN:
                return CacheRegistry.getPage(11);
            default:
                return CacheRegistry.getPage(10);
        }
    }

    public static class PredictionResult {
        public boolean success;
        public float prediction;
        public long nanosecondsSincePrediction;
    }

    public static class SessionResult {
        public boolean success;
        public int minStatus;
        public int maxStatus;
        public int statusAtStart;
        public int statusAtEnd;
    }

    public static ThermalMonitor instance;

    /**
     * Created lazily under the class lock, so concurrent first callers share one instance.
     */
    public static synchronized ThermalMonitor getInstance() {
        if( ThermalMonitor.instance == null ) {
            ThermalMonitor.instance = new ThermalMonitor();
        }
        return ThermalMonitor.instance;
    }

    /**
     * Does nothing below API 29. Each call registers one more BackgroundObserver with the
     * Application, wrapping a ThermalBackgroundCallback and a ThermalStatusListener.
     */
    public void init(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            powerManager = (PowerManager) context.getSystemService(CacheRegistry.getPage(19));

            long now = System.nanoTime();
            currentStatus = getCurrentThermalStatus(context);
            lowestStatus = currentStatus;
            highestStatus = currentStatus;
            initialStatus = currentStatus;

            Application app = (Application) context.getApplicationContext();
            BackgroundObserver backgroundObserver = new BackgroundObserver(new ThermalBackgroundCallback(this, new ThermalStatusListener(this)));
            app.registerActivityLifecycleCallbacks(backgroundObserver);
        }
    }

    public void initThermalPrediction(Context context, int predictionPeriod, int predictionHorizon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (powerManager == null) {
                powerManager = (PowerManager) context.getSystemService(CacheRegistry.getPage(20));
            }

            // Both values are clamped to at least 10; for example, a period of 3 becomes 10.
            this.predictionPeriod = Math.max(predictionPeriod, 10);
            this.predictionHorizon = Math.max(predictionHorizon, 10);

            // A repeated call keeps the existing executor but still replaces the period and
            // horizon.
            if (executor == null) {
                executor = Executors.newSingleThreadScheduledExecutor(new PredictionThreadFactory());
            }
        }
    }

    public native void updatePrediction(float prediction);

    public void startPrediction() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Only one task runs at a time: a live task is left alone, and a cancelled or missing
            // one is replaced.
            if (predictionTask == null || predictionTask.isCancelled()) {
                long initialDelayNanos = 0;
                if (lastPredictionNanos >= 0) {
                    // keep at least ten seconds since the last prediction
                    long nanosSinceLast = System.nanoTime() - lastPredictionNanos;
                    // Worked example: a prediction 4 s ago gives a 6 s initial delay, and one 15 s
                    // ago gives 0.
                    initialDelayNanos = Math.max(10000000000L - nanosSinceLast, 0);
                }
                // Requires initThermalPrediction to have created the executor. The period is in
                // seconds, converted to nanoseconds, and with a fixed delay each run starts that
                // long after the previous one ends.
                predictionTask = executor.scheduleWithFixedDelay(new PredictionRunnable(this, 0), initialDelayNanos, predictionPeriod * 1000000000L, TimeUnit.NANOSECONDS);
            }
        }
    }

    public void stopPrediction() {
        if (predictionTask != null) {
            // cancel(true) may interrupt a running prediction; clearing the field lets
            // startPrediction schedule a fresh task.
            predictionTask.cancel(true);
            predictionTask = null;
        }
    }

    public int getThermalPredictionStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (executor==null) return THERMAL_PREDICTION_NOT_INITIALIZED;
            else if (predictionTask == null || predictionTask.isCancelled()) return THERMAL_PREDICTION_INITIALIZED;
            return THERMAL_PREDICTION_ONGOING;
        }
        return THERMAL_PREDICTION_NOT_AVAILABLE;
    }

    /**
     * predictionPeriod and lastPredictionNanos are kept, so a later restart still spaces its first
     * run from the last prediction; on API 30+ the status then reads NOT_INITIALIZED.
     */
    public void deinitThermalPrediction() {
        stopPrediction();
        if (executor != null) {
            executor.shutdown();
        }
        executor = null;
        predictionHorizon = -1;
        prediction = Float.NaN;
    }

    /**
     * A repeated id keeps the existing session and its start reading; below API 29 all three
     * readings are -1.
     */
    public void startSession(Context context, String sessionId) {
        synchronized (sessions) {
            if (!sessions.containsKey(sessionId)) {
                ThermalSession session = new ThermalSession();
                session.paused = false;
                session.statusAtStart = session.minStatus = session.maxStatus = getCurrentThermalStatus(context);
                sessions.put(sessionId, session);
            }
        }
    }

    /**
     * An unknown id is ignored here and in resumeSession.
     */
    public void pauseSession(Context context, String sessionId) {
        synchronized (sessions) {
            ThermalSession session = (ThermalSession) sessions.get(sessionId);
            if (session != null) {
                session.paused = true;
            }
        }
    }

    public void resumeSession(Context context, String sessionId) {
        synchronized (sessions) {
            ThermalSession session = (ThermalSession) sessions.get(sessionId);
            if (session != null) {
                session.paused = false;
            }
        }
    }

    /**
     * Removing the entry ends the session, so a second endSession for the same id reports success
     * false. statusAtEnd is read after the lock is released.
     */
    public SessionResult endSession(Context context, String sessionId) {
        SessionResult result = new SessionResult();

        ThermalSession session;

        // remove the session object from the map under the lock
        synchronized (sessions) {
            session = (ThermalSession) sessions.remove(sessionId);
        }

        if (session != null) {
            result.success = true;
            result.minStatus = session.minStatus;
            result.maxStatus = session.maxStatus;
            result.statusAtStart = session.statusAtStart;
            result.statusAtEnd = getCurrentThermalStatus(context);
        }
        else {
            result.success = false;
        }

        return result;
    }
}
