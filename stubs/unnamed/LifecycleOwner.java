package unnamed;

/**
 * Stand-in for androidx.lifecycle's LifecycleOwner (under the name the code gives it).
 */
public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
