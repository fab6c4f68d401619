// Stands in for the crash reporter's shortened name of the replay cache: its frames under a lock.
package io.sentry.android.replay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class u {
    public final Lock b = new Lock();
    public final List<Object> d = new ArrayList<>();

    /** c() takes the lock, close() gives it back. */
    public static final class Lock extends ReentrantLock implements AutoCloseable {
        public void c() {
            lock();
        }

        @Override
        public void close() {
            unlock();
        }
    }
}
