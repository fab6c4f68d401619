package unnamed;

/** Stands in for the Firebase event publisher component (type only here). */
public interface EventPublisher {
}
