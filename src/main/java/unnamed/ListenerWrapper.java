package unnamed;

import com.sellerex.titan.SentryTitan;

import io.sentry.Hint;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.Sentry;
import io.sentry.SentryEvent;

/**
 * Callbacks held under one name, the role chosen by a kind: kind 14 captures a crash-report event
 * with its attachments in its own scope.
 */
public class ListenerWrapper implements ScopeCallback {
    private final int kind;
    private final Object first;
    private final Object second;

    public ListenerWrapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run(Scope scope) {
        SentryTitan.EventAttachment[] attachments = (SentryTitan.EventAttachment[]) first;
        if (attachments != null) {
            for (SentryTitan.EventAttachment attachment : attachments) {
                scope.addAttachment(attachment.toSentryAttachment());
            }
        }
        Sentry.b().B((SentryEvent) second, new Hint());
    }
}
