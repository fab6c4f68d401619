// Stands in for the crash reporter's shortened name of a created replay segment; a() captures it to the scopes.
package io.sentry.android.replay.capture;

import java.util.function.Consumer;

public final class j extends l {
    public final Replay a;

    public j(Replay replay) {
        a = replay;
    }

    public static void a(j segment, Consumer<j> scopes) {
        scopes.accept(segment);
    }

    public static final class Replay {
        public final Object f0;

        public Replay(Object event) {
            f0 = event;
        }
    }
}
