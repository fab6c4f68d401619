package zendesk.messaging.android.push;

/**
 * Stand-in for the Zendesk messaging SDK's answer to whether a push is its own.
 */
public enum PushResponsibility {
    MESSAGING_SHOULD_DISPLAY,
    MESSAGING_SHOULD_NOT_DISPLAY,
    NOT_FROM_MESSAGING
}
