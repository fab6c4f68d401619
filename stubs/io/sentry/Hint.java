package io.sentry;

/**
 * Stand-in for the crash reporter's capture hint; the game passes it empty.
 */
public final class Hint {
}
