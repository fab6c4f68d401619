/*
 * Only kind 11 does anything; any other kind runs and returns without doing anything.
 */
package unnamed;

import java.util.List;

/**
 * Small tasks held under one name, the role chosen by a kind: kind 11 drops a finished request's
 * future from the capture-request monitor (a ZoomRangeState of kind 7) that listed it.
 */
public final class TaskRunnable implements Runnable {
    private final int kind;
    private final Object owner;
    private final Object callback;
    private final Object task;

    public TaskRunnable(int kind, Object owner, Object callback, Object task) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.task = task;
    }

    @Override
    public void run() {
        // The owner's payload is treated as a list; remove drops the first equal entry and does
        // nothing if the task is already gone, so a second run changes nothing.
        if (kind == 11) {
            ((List<?>) ((ZoomRangeState) owner).payload).remove(task);
        }
    }
}
