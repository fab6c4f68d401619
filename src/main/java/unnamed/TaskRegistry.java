package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** The active tasks, in the order they started; activeTasks is guarded by lock. */
public final class TaskRegistry {
    public final Object lock = new Object();
    public final LinkedHashSet<TaskHolder> activeTasks = new LinkedHashSet<>();

    public ArrayList<TaskHolder> snapshot() {
        synchronized (lock) {
            return new ArrayList<>(activeTasks);
        }
    }
}
