/*
 * The two roles share one class but not one lock: snapshot holds lock only while it copies
 * activeTasks, so callers can walk the copy without the lock, and register takes no lock at all.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Registries under one name: the active tasks, in the order they started (activeTasks is guarded
 * by lock); and the support SDK's push-token registry, which keeps the token it last sent (with
 * the request data sent along) and reports success to the callback.
 */
public final class TaskRegistry {
    public final Object lock = new Object();
    public final LinkedHashSet<TaskHolder> activeTasks = new LinkedHashSet<>();
    public String registeredToken;
    public Object registeredData;

    public ArrayList<TaskHolder> snapshot() {
        synchronized (lock) {
            return new ArrayList<>(activeTasks);
        }
    }

    /**
     * Stores the token and data and then reports success at once on the caller's thread; it sends
     * nothing itself.
     */
    public void register(String token, Object requestData, boolean flag, MultiTypeHolder callback) {
        registeredToken = token;
        registeredData = requestData;
        callback.onSuccess(null);
    }
}
