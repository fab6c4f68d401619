package io.sentry;

/**
 * Stand-in for the Sentry crash reporter (an outside SDK, served only as an Android AAR). It keeps
 * what it is handed, so that the app's calls can be seen; nothing is sent anywhere.
 */
public final class Sentry {
    private static SentryOptions options;
    private static final g4 scopes = new g4();

    private Sentry() {
    }

    public interface OptionsConfiguration<T extends SentryOptions> {
        void configure(T options);
    }

    public static void init(SentryOptions startOptions) {
        // Only stores the options; the library's init also starts its integrations and transport.
        options = startOptions;
    }

    /**
     * The current scopes (a shortened library name).
     */
    public static g4 b() {
        return scopes;
    }

    /**
     * Runs the callback with a scope of its own, which events captured meanwhile carry (a
     * shortened library name).
     */
    public static void h(ScopeCallback callback) {
        scopes.withScope(callback);
    }
}
