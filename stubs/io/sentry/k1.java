package io.sentry;

/**
 * Stand-in for the crash reporter's span (a shortened library name): finished once, with a status
 * and an end time.
 */
public class k1 {
    public String status;
    public long endNanos;
    private boolean finished;

    public boolean isFinished() {
        return finished;
    }

    public void finish(String status, long endNanos) {
        if (!finished) {
            finished = true;
            this.status = status;
            this.endNanos = endNanos;
        }
    }
}
