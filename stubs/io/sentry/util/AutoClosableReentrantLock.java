package io.sentry.util;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for the crash reporter's lock: c() (the library's shortened name) takes it, close()
 * gives it back.
 */
public final class AutoClosableReentrantLock extends ReentrantLock {
    public AutoClosableReentrantLock c() {
        lock();
        return this;
    }

    public void close() {
        unlock();
    }
}
