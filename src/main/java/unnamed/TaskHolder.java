/*
 * Each holder has its own lock object, separate from the registry's lock, and a disposables list
 * that starts empty; code that reads the list must allow for null once the holder has been
 * disposed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A task of a TaskRegistry: the disposables to drop and the resource to release when it ends.
 * disposables is guarded by lock and set to null once disposed.
 */
public final class TaskHolder {
    public final Object lock = new Object();
    public List<Disposable> disposables = new ArrayList<>();
    public final Resource resource;
    public final TaskRegistry registry;

    public TaskHolder(Resource resource, TaskRegistry registry) {
        this.resource = resource;
        this.registry = registry;
    }

    public interface Resource {
        void release();
    }
}
