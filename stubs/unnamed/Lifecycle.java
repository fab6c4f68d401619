package unnamed;

/**
 * Stand-in for androidx.lifecycle's Lifecycle (under the name the code gives it): something whose
 * state changes observers can watch.
 */
public abstract class Lifecycle {
    public abstract void addObserver(LifecycleEventObserver observer);

    public abstract void removeObserver(LifecycleEventObserver observer);
}
