package io.sentry;

import io.sentry.protocol.p;

import java.util.List;

/**
 * Stand-in for a crash-reporter event (fields under their shortened library names): the
 * exception, message, level and fingerprint, and the attachments it was captured with.
 */
public final class SentryEvent {
    public final Throwable throwable;
    public p b0;
    public SentryLevel f0;
    public List<String> fingerprints;
    /**
     * Filled from the scope by g4 at capture; a real event has no attachment list.
     */
    public List<Attachment> attachments;

    public SentryEvent() {
        this(null);
    }

    public SentryEvent(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * Sets the fingerprint.
     */
    public void h(List<String> fingerprints) {
        this.fingerprints = fingerprints;
    }
}
