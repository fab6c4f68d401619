package unnamed;

import android.content.SharedPreferences;

import java.util.List;

import org.json.JSONArray;

/**
 * Stands in for the support SDK's analytics sync manager: it keeps the launch-sync time in the
 * SDK's preferences and collects the screen events that wait to be sent.
 */
public final class SyncManager {
    public final MultiTypeHolder storage;
    public final Object executorHolder;
    public final List<Object> outbox;
    public JSONArray pendingEvents = new JSONArray();

    public SyncManager(MultiTypeHolder storage, ExecutorHolder executorHolder, List<Object> outbox) {
        this.storage = storage;
        this.executorHolder = executorHolder;
        this.outbox = outbox;
    }

    public void saveLastSyncTimestamp(long timeMillis) {
        ((SharedPreferences) ((MultiTypeHolder) storage.value).value).edit()
                .putLong("app_launch_last_sync_timestamp", timeMillis).commit();
    }

    /** Hands over the waiting events; the next call starts from none. */
    public synchronized JSONArray collectPendingEvents() {
        JSONArray events = pendingEvents;
        pendingEvents = new JSONArray();
        return events;
    }
}
