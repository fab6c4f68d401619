package unnamed;

/**
 * Base of the helpers that make the atomic writes on a FutureBase and its waiter nodes.
 */
public abstract class AtomicOps {
}
