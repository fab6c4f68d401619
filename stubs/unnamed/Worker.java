package unnamed;

import android.os.Handler;

/** Stands in for the support SDK's background worker: runs tasks on the SDK's serial queue. */
public final class Worker {
    private final Handler queue;

    public Worker(Handler queue) {
        this.queue = queue;
    }

    public void submit(Runnable task) {
        queue.post(task);
    }
}
