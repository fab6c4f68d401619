/*
 * Runs on one shared Timer thread every 500 ms, starting 500 ms after scheduling. remainingTicks
 * is a 1500 ms budget: each tick whose hit count equals lastCount spends 500, so three quiet ticks
 * in a row cancel the task, while any change logs and restores the full budget.
 */
package tiae;

import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Periodically logs page cache statistics while the cache is in use
 * and cancels itself after a quiet period.
 */
class PullStatsTask extends TimerTask {
    static private final String logTag = "ShieldSDK";
    private static final int step = 500;
    private static final int initialDelay = 1500;
    private static final int period = step;
    private static final Timer timer = new Timer("Pull Binding Cache Stats Logger");
    private final PageCache cache;
    private int remainingTicks = initialDelay;
    private int lastCount;

    private PullStatsTask(PageCache cache) {
        this.cache = cache;
        // Baseline taken when scheduled, so the first tick logs only if lookups happened since
        // then.
        this.lastCount = cache.getHitCount();
    }

    static void schedule(PageCache cache) {
        timer.schedule(new PullStatsTask(cache), period, period);
    }

    @Override
    public void run() {
        int count = cache.getHitCount();
        if (count == lastCount) {
            // count quiet ticks
            remainingTicks -= step;
            if (remainingTicks <= 0) {
                this.cancel();
            }
        }
        else {
            Log.d(logTag, "Pull bindings " + cache.getName());
            for (Object binding : cache.getEntries()) {
                Log.v(logTag, "Pull bindings " + (String) binding);
            }
            // Re-reads the count instead of reusing count, so lookups made while logging do not
            // trigger another log on the next tick.
            lastCount = cache.getHitCount();
            remainingTicks = initialDelay;
        }
    }
}
