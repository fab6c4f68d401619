/*
 * Runs one of several startup jobs, chosen by an integer code fixed at construction. Code 0 loads
 * emoji support inside a trace section. Code 1 does the launch-time Helpshift work: a daily batch
 * of pending events, a resend of failed analytics events, a migration failure-log upload, then
 * either push token registration or a post-launch sync. Code 2 forces a sync, 3 queues an
 * unread-count request, and 4 and 5 press input OK on the virtual keyboard. Any other code goes to
 * zzkl.zzc().
 */
package unnamed;

import android.os.Trace;

import com.google.android.gms.internal.measurement.zzkl;
import com.sellerex.titan.VirtualKeyboardHandler;

import org.json.JSONArray;

public final class StartupTask implements Runnable {
    /**
     * Code 6 matches no case, so the shared default task runs the default branch.
     */
    public static final StartupTask DEFAULT_TASK = new StartupTask(6);
    public final int taskType;

    public StartupTask(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                try {
                    // endSection sits in finally so the trace section is closed even if load
                    // throws; begin and end must pair on the same thread.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // load runs only once an emoji instance exists; otherwise case 0 does nothing.
                    if (EmojiSupport.instance != null) {
                        EmojiSupport.get().load();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            case 1:
                HelpshiftSdk sdk = HelpshiftSdk.instance;
                SyncManager syncManager = sdk.syncManager;
                // Holding the sync manager's lock keeps the timestamp read, the checks and the
                // save together against other code that also synchronizes on it.
                synchronized (syncManager) {
                    long lastSyncTimestamp = ((MultiTypeHolder) ((MultiTypeHolder) syncManager.storage).value)
                            .getLong("app_launch_last_sync_timestamp");
                    long currentTimeMillis = System.currentTimeMillis();
                    // Sync at most once a day, and only when the day has changed.
                    if (currentTimeMillis > lastSyncTimestamp + 86400000L) {
                        long checkTimeMillis = System.currentTimeMillis();
                        // Integer division gives a UTC day number. For example, 100,000,000 ms is
                        // day 1 and 180,000,000 ms is day 2, so these two differ and the sync may
                        // proceed.
                        if ((lastSyncTimestamp / 86400000L) != (checkTimeMillis / 86400000L)) {
                            JSONArray pendingEvents = syncManager.collectPendingEvents();
                            // Nothing is scheduled when no events are pending. The stored
                            // timestamp is replaced only when a batch is sent, so the 24-hour
                            // check measures time since the last sync.
                            if (pendingEvents.length() != 0) {
                                syncManager.saveLastSyncTimestamp(currentTimeMillis);
                                ((BridgeAdapter) ((ExecutorHolder) syncManager.executorHolder).executor)
                                        .submitTask(new SyncRunnable(syncManager, pendingEvents, currentTimeMillis));
                            }
                        }
                    }
                }
                // Runs on every launch, whatever the daily check decided: failed analytics events
                // stored earlier are resent whenever any exist.
                SyncManager syncManager2 = sdk.syncManager;
                JSONArray loadFailedAnalyticsEvents = ((MultiTypeHolder) syncManager2.storage).loadFailedAnalyticsEvents();
                if (loadFailedAnalyticsEvents.length() != 0) {
                    ((BridgeAdapter) ((ExecutorHolder) syncManager2.executorHolder).executor)
                            .submitTask(new SendTask(syncManager2, loadFailedAnalyticsEvents, 9, false));
                }
                MigrationHelper migrationHelper = new MigrationHelper(sdk.localStore, sdk.platform, sdk.networkClient,
                        sdk.userManager, sdk.worker);
                // Migration states 0 and 1 skip the upload. Any other state queues the failure-log
                // upload unless failure_logs_synced is already true.
                int migrationState = migrationHelper.preferences.getInt("migration_state", 0);
                if (migrationState != 1 && migrationState != 0
                        && !migrationHelper.preferences.getBoolean("failure_logs_synced", false)) {
                    ((BridgeAdapter) migrationHelper.executorHolder.executor)
                            .submitTask(new HelpshiftRunnable(migrationHelper, 16));
                }
                ChatSettings chatSettings = sdk.chatSettings;
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) chatSettings.holder;
                // Registration is skipped when the token is already synced, push is disabled or no
                // token is stored, and a post-launch sync runs instead. When registration is
                // queued, syncAfterLaunch is not called from here.
                if (chatSettings.isPushTokenSynced() ||
                        !chatSettings.isPushEnabled() ||
                        StringUtils.isEmpty(multiTypeHolder.getPushToken())) {
                    sdk.syncController.syncAfterLaunch();
                    return;
                }
                ((TaskRegistry) chatSettings.registry).register(
                        multiTypeHolder.getPushToken(),
                        chatSettings.getRequestData(),
                        false,
                        new MultiTypeHolder(chatSettings, 22));
                return;
            case 3:
                try {
                    // Without an installed SDK, nothing is queued and nothing is logged.
                    if (HelpshiftSdk.isInstalled()) {
                        ErrorLogger.log("Helpshift", "requestUnreadMessageCount is called with shouldFetchFromServer = true", null);
                        HelpshiftSdk sdk2 = HelpshiftSdk.instance;
                        Worker worker = sdk2.worker;
                        HelpshiftRunnable countTask = new HelpshiftRunnable(sdk2, 12);
                        worker.submit(countTask);
                    }
                } catch (Exception e) {
                    io.sentry.android.core.SentryLogcatAdapter.e("HelpshiftTitan", "HelpshiftTitan.requestNotificationCount", e);
                }
                return;
            case 2:
                // Requires HelpshiftSdk.instance to be non-null. Unlike case 3, there is no
                // isInstalled check here.
                HelpshiftSdk.instance.syncController.syncNow();
                return;
            case 4:
                VirtualKeyboardHandler.inputOkPressed();
                return;
            case 5:
                VirtualKeyboardHandler.inputOkPressed();
                return;
            default:
                zzkl.zzc();
                return;
        }
    }
}
