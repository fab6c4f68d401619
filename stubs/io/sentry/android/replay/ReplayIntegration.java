// Stands in for the crash reporter's replay integration and its current capture strategy.
package io.sentry.android.replay;

import io.sentry.android.replay.capture.n;

public final class ReplayIntegration {
    public volatile n Y;
}
