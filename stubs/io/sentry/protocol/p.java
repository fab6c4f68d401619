package io.sentry.protocol;

/**
 * Stand-in for a crash-report message (a shortened library name): the formatted text and the
 * message.
 */
public final class p {
    public String a;
    public String b;
}
