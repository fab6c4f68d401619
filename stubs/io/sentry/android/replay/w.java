// Stands in for the crash reporter's replay state (a shortened library name): a flag set once.
package io.sentry.android.replay;

import java.util.concurrent.atomic.AtomicBoolean;

public final class w {
    public final AtomicBoolean d = new AtomicBoolean();
}
