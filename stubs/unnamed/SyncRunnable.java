package unnamed;

import org.json.JSONArray;

/** Stands in for the support SDK's event sync: a non-empty batch goes to the outbox. */
public final class SyncRunnable implements Runnable {
    private final SyncManager manager;
    private final JSONArray events;

    public SyncRunnable(SyncManager manager, JSONArray events, long timeMillis) {
        this.manager = manager;
        this.events = events;
    }

    @Override
    public void run() {
        if (events.length() != 0) {
            manager.outbox.add(events);
        }
    }
}
