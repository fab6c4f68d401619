package io.sentry;

/**
 * The shortened library name of {@link SentryOptions}: the same options.
 */
public final class m6 extends SentryOptions {
}
