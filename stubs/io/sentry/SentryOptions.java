package io.sentry;

/**
 * Stand-in for the crash reporter's options: the logger it was started with.
 */
public class SentryOptions {
    private ILogger logger;

    public ILogger getLogger() {
        return logger;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }
}
