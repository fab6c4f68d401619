/*
 * Runs on whatever thread executes it and dispatches on kind. Only kind 8 has work: it asks the
 * worker whether the device is an emulator and passes the boolean straight to the callback. Any
 * other kind returns without doing anything.
 */
package unnamed;

/**
 * A task for the game's worker thread, chosen by kind: kind 8 runs the emulator check and hands
 * the answer to its callback.
 */
public class WorkerTask implements Runnable {
    private final BackgroundWorker worker;
    private final CaptureRequestBuilder callback;
    private final int kind;
    private final boolean flag;

    public WorkerTask(BackgroundWorker worker, CaptureRequestBuilder callback, int kind, boolean flag) {
        this.worker = worker;
        this.callback = callback;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (kind == 8) {
            // The check runs synchronously on this thread, so the callback is invoked on that same
            // thread.
            callback.onEmulatorChecked(worker.isEmulator());
        }
    }
}
