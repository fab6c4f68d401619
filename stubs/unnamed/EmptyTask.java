// Stands in for the camera library's immediate future: EMPTY is a task already done with null.
package unnamed;

public final class EmptyTask {
    public static final ListenableTask<Object> EMPTY = new ListenableTask<>();

    static {
        EMPTY.result.complete(null);
    }

    private EmptyTask() {
    }
}
