package io.sentry.android.core;

/**
 * Stand-in for the crash reporter's shake-to-report integration (shortened field names): c_2 its
 * options, e whether the feedback dialog is showing, f the form-close callback it replaced.
 */
public final class FeedbackShakeIntegration {
    public final SentryAndroidOptions c_2;
    public boolean e;
    public Runnable f;

    public FeedbackShakeIntegration(SentryAndroidOptions options) {
        this.c_2 = options;
    }
}
