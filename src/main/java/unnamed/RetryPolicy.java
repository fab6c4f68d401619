package unnamed;

/**
 * How often a request is tried.
 */
public interface RetryPolicy {
}
