// Stands in for the crash reporter's shortened name of a replay segment's outcome.
package io.sentry.android.replay.capture;

public abstract class l {
}
