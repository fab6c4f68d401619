package unnamed;

import java.util.HashMap;

/**
 * Stands in for the support SDK's push entry point: once installed, it keeps the push's data and
 * counts it as one more unread agent message (on the SDK's queue, so a count asked for afterwards
 * includes it).
 */
public final class HelpshiftBridge {
    private HelpshiftBridge() {
    }

    public static void handlePush(HashMap data) {
        HelpshiftSdk sdk = HelpshiftSdk.instance;
        if (sdk == null) {
            return;
        }
        HashMap copy = new HashMap(data);
        sdk.taskQueue.post(() -> {
            sdk.pushes.add(copy);
            sdk.unreadCount++;
        });
    }
}
