/*
 * A copy-on-write list, so iterating over the children sees a fixed snapshot; as a state of its
 * own, it returns itself as its list and always reports active.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Children of a job; as a state of its own it is the active, incomplete state.
 */
public final class HandlerList extends CopyOnWriteArrayList<JobCore> implements IncompleteState {
    @Override
    public HandlerList getList() {
        return this;
    }

    @Override
    public boolean isActive() {
        return true;
    }
}
