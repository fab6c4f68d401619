package io.sentry;

/**
 * Stand-in for the crash reporter's feedback-form options: h (the library's shortened name) is run
 * when the form closes.
 */
public final class SentryFeedbackOptions {
    public Runnable h;
}
