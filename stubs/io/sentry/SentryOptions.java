package io.sentry;

/**
 * Stand-in for the crash reporter's options: the logger it was started with, the shutdown timeout,
 * the feedback form's options and the serializer of event data.
 */
public class SentryOptions {
    /**
     * Null until set; the library never hands out a null logger.
     */
    private ILogger logger;
    private final long shutdownTimeoutMillis = 2000L;
    private final SentryFeedbackOptions feedbackOptions = new SentryFeedbackOptions();
    private final ISerializer serializer = new ISerializer();

    public ILogger getLogger() {
        return logger;
    }

    public void setLogger(ILogger logger) {
        this.logger = logger;
    }

    public long getShutdownTimeoutMillis() {
        return shutdownTimeoutMillis;
    }

    public SentryFeedbackOptions getFeedbackOptions() {
        return feedbackOptions;
    }

    public ISerializer getSerializer() {
        return serializer;
    }
}
