// Stands in for the crash reporter's shortened name of a recorded replay event with its timestamp.
package io.sentry.rrweb;

public class b {
    /** Timestamp in ms. */
    public long b;

    public b(long timestamp) {
        this.b = timestamp;
    }
}
