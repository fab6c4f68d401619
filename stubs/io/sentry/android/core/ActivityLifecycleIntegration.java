package io.sentry.android.core;

import io.sentry.k1;

/**
 * Stand-in for the crash reporter's activity lifecycle integration and its span helper.
 */
public final class ActivityLifecycleIntegration {
    /**
     * Finishes a span that ran past its deadline (a shortened library name): it ends where the
     * reference span ended, or now when that one has not ended.
     */
    public static void f(k1 span, k1 reference) {
        if (span != null && !span.isFinished()) {
            span.finish("deadline_exceeded", reference != null && reference.isFinished() ? reference.endNanos : System.nanoTime());
        }
    }
}
