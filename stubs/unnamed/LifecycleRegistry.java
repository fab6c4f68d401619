package unnamed;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for androidx.lifecycle's LifecycleRegistry (under the name the code gives it): keeps the
 * owner's state and tells each observer of every event that changes it. An event that leaves the
 * state as it was (a second ON_PAUSE) is not passed on.
 */
public class LifecycleRegistry extends Lifecycle {
    private static final int DESTROYED = 0, INITIALIZED = 1, CREATED = 2, STARTED = 3, RESUMED = 4;

    private final WeakReference<LifecycleOwner> owner;
    private final List<LifecycleEventObserver> observers = new CopyOnWriteArrayList<>();
    private int state = INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public void addObserver(LifecycleEventObserver observer) {
        // New observers get no catch-up events, unlike androidx, which replays them.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    public void handleLifecycleEvent(LifecycleEvent event) {
        int target;
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                target = CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                target = STARTED;
                break;
            case ON_RESUME:
                target = RESUMED;
                break;
            default:
                target = DESTROYED;
                break;
        }
        LifecycleOwner source = owner.get();
        if (target == state || source == null) {
            return;
        }
        state = target;
        // Only this event is sent when states are skipped; androidx sends the steps between too.
        for (LifecycleEventObserver observer : observers) {
            observer.onStateChanged(source, event);
        }
    }
}
