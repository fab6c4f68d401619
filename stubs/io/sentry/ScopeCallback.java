package io.sentry;

/**
 * Stand-in for the crash reporter's scope callback.
 */
public interface ScopeCallback {
    void run(Scope scope);
}
