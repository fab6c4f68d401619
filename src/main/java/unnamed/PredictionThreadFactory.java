/*
 * Each call returns a new thread that has not been started, and every thread it makes has the same
 * name, ThermalPrediction.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the thermal forecast's worker thread; a daemon, so it never keeps the process alive.
 */
public class PredictionThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "ThermalPrediction");
        thread.setDaemon(true);
        return thread;
    }
}
