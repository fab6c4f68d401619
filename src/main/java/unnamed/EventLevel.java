/*
 * Each constant maps one-to-one onto a Sentry level, so converting an event's level is a single
 * field read.
 */
package unnamed;

/**
 * The levels the game gives its crash-report events, with the crash reporter's own level.
 */
public enum EventLevel {
    ERROR(io.sentry.SentryLevel.ERROR),
    WARNING(io.sentry.SentryLevel.WARNING);

    public final io.sentry.SentryLevel sentryLevel;

    EventLevel(io.sentry.SentryLevel sentryLevel) {
        this.sentryLevel = sentryLevel;
    }
}
