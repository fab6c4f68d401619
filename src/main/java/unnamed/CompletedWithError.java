/*
 * The updater needs a volatile int field named handled, so renaming the field or changing its type
 * makes class initialization fail. With it in place, compareAndSet(this, 0, 1) lets exactly one
 * caller mark the failure handled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Final job state of a job that failed or was cancelled; handled (0 or 1) tells whether the
 * failure was already handled.
 */
public class CompletedWithError {
    public static final AtomicIntegerFieldUpdater<CompletedWithError> HANDLED =
            AtomicIntegerFieldUpdater.newUpdater(CompletedWithError.class, "handled");
    public final Throwable cause;
    public volatile int handled;

    public CompletedWithError(boolean handled, Throwable cause) {
        this.cause = cause;
        this.handled = handled ? 1 : 0;
    }
}
