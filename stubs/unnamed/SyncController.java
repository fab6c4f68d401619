package unnamed;

/** Stands in for the support SDK's sync controller: a sync sends the waiting events. */
public final class SyncController {
    private final SyncManager manager;

    public SyncController(SyncManager manager) {
        this.manager = manager;
    }

    public void syncNow() {
        ((BridgeAdapter) ((ExecutorHolder) manager.executorHolder).executor)
                .submitTask(new SyncRunnable(manager, manager.collectPendingEvents(), System.currentTimeMillis()));
    }

    public void syncAfterLaunch() {
        syncNow();
    }
}
