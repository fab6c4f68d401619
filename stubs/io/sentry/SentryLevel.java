package io.sentry;

/**
 * Stand-in for the crash reporter's event levels.
 */
public enum SentryLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
