package io.sentry;

/**
 * Stand-in for the Sentry crash reporter (an outside SDK, served only as an Android AAR). It keeps
 * what it is handed, so that the app's calls can be seen; nothing is sent anywhere.
 */
public final class Sentry {
    private static SentryOptions options;

    private Sentry() {
    }

    public interface OptionsConfiguration<T extends SentryOptions> {
        void configure(T options);
    }

    public static void init(SentryOptions startOptions) {
        options = startOptions;
    }

    public static boolean isEnabled() {
        return options != null;
    }

    public static SentryOptions getOptions() {
        return options;
    }
}
