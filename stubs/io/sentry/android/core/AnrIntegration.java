package io.sentry.android.core;

import android.os.Handler;
import android.os.Looper;

import io.sentry.SentryLevel;
import io.sentry.util.AutoClosableReentrantLock;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the crash reporter's ANR integration: c_2 its lock, b whether it is closed, and c()
 * (a shortened library name) starts its watchdog.
 */
public final class AnrIntegration {
    /**
     * Fixed here; the library reads this timeout from the options.
     */
    static final long TIMEOUT_MILLIS = 5000L;

    public final AutoClosableReentrantLock c_2 = new AutoClosableReentrantLock();
    public volatile boolean b;
    public Thread watchdog;

    /**
     * The watchdog posts a tick to the main thread; when the tick has not run within the timeout,
     * the main thread is reported as not responding.
     */
    public void c(SentryAndroidOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        watchdog = new Thread(() -> {
            while (!b) {
                AtomicBoolean ticked = new AtomicBoolean();
                main.post(() -> ticked.set(true));
                try {
                    Thread.sleep(TIMEOUT_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
                if (!ticked.get() && options.getLogger() != null) {
                    // Only logs; the library's watchdog also captures an error event for the
                    // freeze.
                    options.getLogger().log(SentryLevel.INFO, "Application Not Responding for at least %d ms.", TIMEOUT_MILLIS);
                }
            }
        }, "|ANR-WatchDog|");
        watchdog.setDaemon(true);
        watchdog.start();
    }
}
