package unnamed;

import org.json.JSONArray;

/**
 * Stands in for the support SDK's resend task. Kind 9 resends the failed analytics events: they go
 * to the outbox and the stored list is emptied.
 */
public final class SendTask implements Runnable {
    private final SyncManager manager;
    private final JSONArray events;
    private final int kind;

    public SendTask(SyncManager manager, JSONArray events, int kind, boolean flag) {
        this.manager = manager;
        this.events = events;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                manager.outbox.add(events);
                manager.storage.saveFailedEvents(new JSONArray());
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
