/*
 * Holds only the ERROR constant, the same object as EventLevel.ERROR, and cannot be instantiated.
 */
package unnamed;

/**
 * The other name of {@link EventLevel} in the game's code.
 */
public final class SentryLevel {
    public static final EventLevel ERROR = EventLevel.ERROR;

    private SentryLevel() {
    }
}
