package unnamed;

import androidx.activity.ReportFullyDrawnExecutor;

/**
 * Stand-in for androidx activity's posted executor step (under the name the code gives it); kind
 * 11 runs the executor's pending runnable and clears it.
 */
public final class DispatchRunnable implements Runnable {
    private final ReportFullyDrawnExecutor executor;
    private final int kind;

    public DispatchRunnable(ReportFullyDrawnExecutor executor, int kind) {
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        Runnable pending = executor.pendingRunnable;
        if (pending != null) {
            pending.run();
            executor.pendingRunnable = null;
        }
    }
}
