/*
 * Neither callback method checks kind; each casts a and b to what its own role needs, so the kind
 * given at construction must match the method that will be called.
 */
package unnamed;

import com.sellerex.titan.SentryTitan;

import io.sentry.Hint;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.Sentry;
import io.sentry.SentryEvent;

/**
 * Callbacks held under one name, the role chosen by a kind. Kind 13 is an ImageReaderWrapper's
 * image listener: it tells the caller's listener (b) about the wrapper (a) instead of the reader
 * it wraps. Kind 14 captures a crash-report event (b) with its attachments (a) in its own scope.
 */
public final class ListenerWrapper implements OnImageAvailableListener, ScopeCallback {
    public final int kind;
    public final Object a;
    public final Object b;

    public ListenerWrapper(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    /**
     * A wrapper built for kind 14 would fail here with ClassCastException, since its a is an
     * attachment array rather than a reader.
     */
    @Override
    public void onImageAvailable(ImageReaderProxy reader) {
        ((OnImageAvailableListener) b).onImageAvailable((ImageReaderProxy) a);
    }

    @Override
    public void run(Scope scope) {
        SentryTitan.EventAttachment[] attachments = (SentryTitan.EventAttachment[]) a;
        // With a null array no attachments are added, but the event still goes on to the call
        // below.
        if (attachments != null) {
            for (SentryTitan.EventAttachment attachment : attachments) {
                scope.addAttachment(attachment.toSentryAttachment());
            }
        }
        // The attachments are added to this scope first, then event b is passed along with a new
        // Hint.
        Sentry.b().B((SentryEvent) b, new Hint());
    }
}
