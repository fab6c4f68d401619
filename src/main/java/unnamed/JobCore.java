/*
 * Every field is guarded by this object's monitor, and children and the parent are called only
 * after that lock is released. A job proposes its result once through makeCompletingOnce, and
 * tryFinish installs that result only once every child is complete, then asks the parent to try
 * finishing too. Cancelling records the first cause, forwards it to the children and turns a
 * normal proposed result into CompletedWithError.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;

/**
 * Job state machine under AbstractCoroutine. Until it completes once, the state is an
 * IncompleteState: an InactiveJobState before start, then its HandlerList of children. A job
 * finishes only after its children, and cancelling it cancels them too.
 */
public abstract class JobCore extends AbstractCoroutineContextElement implements JobHandle {
    /**
     * Holds an IncompleteState until tryFinish swaps in the final result itself.
     */
    private Object state;
    /**
     * Set by the parent's attachChild, so that a finishing child can nudge the parent.
     */
    private JobCore parent;
    /**
     * Set once a result is proposed or once an unstarted job is cancelled.
     */
    private boolean completing;
    private Object proposed;
    /**
     * Only the first cause is kept, and once it is set isActive returns false.
     */
    private CancellationException cancelCause;

    public JobCore(boolean active) {
        super(JobKey.INSTANCE);
        HandlerList children = new HandlerList();
        // Both start states share one list, so children attached before start are still there
        // after it.
        this.state = active ? children : new InactiveJobState(children);
    }

    public final synchronized boolean isActive() {
        return cancelCause == null && state instanceof IncompleteState && ((IncompleteState) state).isActive();
    }

    public final synchronized boolean isCompleted() {
        return !(state instanceof IncompleteState);
    }

    /** Moves an inactive job to its active state; false when it was not inactive. */
    public final synchronized boolean start() {
        if (!(state instanceof InactiveJobState)) {
            return false;
        }
        state = ((InactiveJobState) state).getList();
        return true;
    }

    public final void initParentJob(JobHandle parent) {
        if (parent != null) {
            parent.attachChild(this);
        }
    }

    @Override
    public final void attachChild(JobCore child) {
        // Attaching a child starts this job if it was inactive.
        start();
        CancellationException cause;
        synchronized (this) {
            child.parent = this;
            if (state instanceof IncompleteState) {
                ((IncompleteState) state).getList().add(child);
            }
            cause = cancelCause;
        }
        // A child that joins an already cancelled job is cancelled at once, outside the lock.
        if (cause != null) {
            child.cancel(cause);
        }
    }

    /** Takes a node off this job's list while the job is incomplete. */
    public final synchronized void removeNode(Object node) {
        if (state instanceof IncompleteState) {
            ((IncompleteState) state).getList().remove(node);
        }
    }

    /**
     * Completes the job with proposedUpdate once. Returns the final state, or
     * JobStates.WAITING_CHILDREN while children still run; a second call throws
     * IllegalStateException.
     */
    public final Object makeCompletingOnce(Object proposedUpdate) {
        synchronized (this) {
            // After a cancel before start, a later proposal also throws here.
            if (completing) {
                throw new IllegalStateException("Job " + this
                        + " is already complete or completing, but is being completed with " + proposedUpdate);
            }
            completing = true;
            proposed = proposedUpdate;
        }
        return tryFinish();
    }

    /** Cancels the job and its children; a job that never started completes at once. */
    public final void cancel(CancellationException cause) {
        List<JobCore> children;
        boolean notStarted;
        synchronized (this) {
            if (!(state instanceof IncompleteState) || cancelCause != null) {
                return;
            }
            cancelCause = cause != null ? cause : new CancellationException(getCancellationMessage());
            // The children are copied so they can be cancelled without holding this lock.
            children = new ArrayList<>(((IncompleteState) state).getList());
            // Only an unstarted job finishes from cancel, with a null proposal; a started job
            // still waits for its body to call makeCompletingOnce.
            notStarted = state instanceof InactiveJobState && !completing;
            if (notStarted) {
                completing = true;
                proposed = null;
            }
        }
        for (JobCore child : children) {
            child.cancel(cancelCause);
        }
        if (notStarted) {
            tryFinish();
        }
    }

    private Object tryFinish() {
        Object finalState;
        synchronized (this) {
            if (!completing || !(state instanceof IncompleteState)) {
                return state;
            }
            for (JobCore child : ((IncompleteState) state).getList()) {
                if (!child.isCompleted()) {
                    // A running child keeps the job unfinished, and the last child to finish calls
                    // tryFinish on this job again.
                    return JobStates.WAITING_CHILDREN;
                }
            }
            // With a cause set, a proposed 42 becomes CompletedWithError(false, cause), while a
            // proposed CompletedWithError is kept as it is.
            finalState = cancelCause != null && !(proposed instanceof CompletedWithError)
                    ? new CompletedWithError(false, cancelCause) : proposed;
            state = finalState;
        }
        // Runs once per job, outside the lock, because later tryFinish calls find a final state
        // and return early.
        handleResult(finalState);
        JobCore parent = this.parent;
        if (parent != null) {
            parent.tryFinish();
        }
        return finalState;
    }

    protected void handleResult(Object state) {
    }

    protected void afterResume(Object state) {
    }

    /**
     * The message for the default cause that is made when cancel gets null.
     */
    protected String getCancellationMessage() {
        return "Job was cancelled";
    }
}
