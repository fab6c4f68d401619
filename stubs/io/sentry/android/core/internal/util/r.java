package io.sentry.android.core.internal.util;

import android.view.Choreographer;

/**
 * Stand-in for the crash reporter's frame-metrics collector (a shortened library name): V is the
 * Choreographer it reads frame times from.
 */
public final class r {
    public Choreographer V;
}
