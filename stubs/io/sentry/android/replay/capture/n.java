// Stands in for the crash reporter's shortened name of a capture strategy: its scopes, segment id and segment start.
package io.sentry.android.replay.capture;

import java.util.Date;
import java.util.function.Consumer;

public class n {
    public final Consumer<j> u;
    private volatile int segment;
    private volatile Date segmentStart;

    public n(Consumer<j> scopes) {
        u = scopes;
    }

    public int e() {
        return segment;
    }

    public void k(int id) {
        segment = id;
    }

    public void l(Date start) {
        segmentStart = start;
    }

    public Date segmentStart() {
        return segmentStart;
    }
}
