package unnamed;

import java.util.HashMap;

/**
 * Stands in for the support SDK's background jobs, chosen by kind. Kind 12 (owner the SDK) reports
 * the unread count to the app's listener; kind 16 (owner a MigrationHelper) sends the migration's
 * failure logs and marks them synced.
 */
public final class HelpshiftRunnable implements Runnable {
    private final Object owner;
    private final int kind;

    public HelpshiftRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                HelpshiftSdk sdk = (HelpshiftSdk) owner;
                HashMap<String, Object> data = new HashMap<>();
                data.put(HelpshiftSdk.DATA_COUNT, sdk.unreadCount);
                sdk.notifyEvent(HelpshiftSdk.EVENT_UNREAD_COUNT, data);
                return;
            case 16:
                MigrationHelper helper = (MigrationHelper) owner;
                helper.networkClient.add("failure_logs");
                helper.preferences.edit().putBoolean("failure_logs_synced", true).commit();
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
