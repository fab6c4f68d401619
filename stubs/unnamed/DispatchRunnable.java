// Stands in for library runnables that R8 merged into one class, the job chosen by a kind: kind 11
// is androidx activity's posted executor step (it runs the fully-drawn executor's pending runnable
// and clears it); kind 21 is the analytics tracker's emitter adding an event payload to its store.
package unnamed;

import androidx.activity.ReportFullyDrawnExecutor;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public DispatchRunnable(ReportFullyDrawnExecutor executor, int kind) {
        this(kind, executor, null);
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                ReportFullyDrawnExecutor executor = (ReportFullyDrawnExecutor) target;
                Runnable pending = executor.pendingRunnable;
                if (pending != null) {
                    pending.run();
                    executor.pendingRunnable = null;
                }
                return;
            case 21:
                ((CacheSettings) target).add((PayloadBuilder) payload);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
