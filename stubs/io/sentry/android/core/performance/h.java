package io.sentry.android.core.performance;

/**
 * Stand-in for the crash reporter's time span (a shortened library name): description, start and
 * stop uptimes.
 */
public final class h {
    public String a;
    public long c;
    public long d;

    public void f(long startUptimeMillis) {
        c = startUptimeMillis;
    }

    public boolean c() {
        return d == 0;
    }
}
