/*
 * An immutable RetryPolicy that holds only the attempt count given at construction.
 */
package unnamed;

/**
 * A request is tried a fixed number of times.
 */
public final class FixedRetryPolicy implements RetryPolicy {
    public final int attempts;

    public FixedRetryPolicy(int attempts) {
        this.attempts = attempts;
    }
}
