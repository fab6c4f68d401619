package unnamed;

/**
 * Stands in for the event transport's transformer: turns an event into its payload.
 */
public interface ValueTransformer {
    Object serialize(Object value);
}
