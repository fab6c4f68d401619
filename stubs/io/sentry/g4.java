package io.sentry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the crash reporter's scopes (a shortened library name): every captured event is
 * kept, with the attachments of the scope it was captured in; l() gives the options.
 */
public final class g4 {
    public final List<SentryEvent> events = new ArrayList<>();
    private Scope scope = new Scope();
    private final SentryOptions options = new SentryOptions();

    public SentryOptions l() {
        return options;
    }

    /**
     * Captures an exception.
     */
    public synchronized void x(Throwable throwable, Hint hint) {
        B(new SentryEvent(throwable), hint);
    }

    /**
     * Captures an event.
     */
    public synchronized void B(SentryEvent event, Hint hint) {
        event.attachments = new ArrayList<>(scope.attachments);
        events.add(event);
    }

    synchronized void withScope(ScopeCallback callback) {
        Scope outer = scope;
        // Starts empty; the library forks the inner scope from the current one, carrying its
        // attachments in.
        scope = new Scope();
        try {
            callback.run(scope);
        } finally {
            scope = outer;
        }
    }
}
