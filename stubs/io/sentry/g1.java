package io.sentry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the crash reporter's executor service (a shortened library name).
 */
public final class g1 {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Closes the executor: queued tasks get up to timeoutMillis to finish, then the rest are
     * cancelled.
     */
    public void a(long timeoutMillis) {
        executor.shutdown();
        try {
            if (!executor.awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
