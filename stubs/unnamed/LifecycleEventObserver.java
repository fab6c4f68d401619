package unnamed;

/**
 * Stand-in for androidx.lifecycle's LifecycleEventObserver (under the name the code gives it).
 */
public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, LifecycleEvent event);
}
