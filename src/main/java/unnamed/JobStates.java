/*
 * Holds a sentinel that is compared by identity; the class cannot be instantiated.
 */
package unnamed;

/**
 * Markers that JobCore hands back instead of a final state.
 */
public final class JobStates {
    /** The job has its result but still waits for its children to complete. */
    public static final Object WAITING_CHILDREN = new Object();

    private JobStates() {
    }
}
