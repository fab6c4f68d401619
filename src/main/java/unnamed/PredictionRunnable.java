/*
 * Reads the power manager's headroom forecast and hands it to the monitor, writing straight into
 * the monitor's own fields.
 */
package unnamed;

import com.sellerex.titan.ThermalMonitor;

/**
 * One run of the thermal forecast: reads the headroom over the monitor's horizon, stamps the time
 * and pushes the value to the engine. {@code kind} 0, the forecast, is the only task.
 */
public class PredictionRunnable implements Runnable {
    private final ThermalMonitor monitor;

    public PredictionRunnable(ThermalMonitor monitor, int kind) {
        this.monitor = monitor;
    }

    @Override
    public void run() {
        // The value is stored in monitor.prediction before updatePrediction runs, and the stamp
        // comes from nanoTime, so it only compares with other nanoTime readings.
        monitor.prediction = monitor.powerManager.getThermalHeadroom(monitor.predictionHorizon);
        monitor.lastPredictionNanos = System.nanoTime();
        monitor.updatePrediction(monitor.prediction);
    }
}
