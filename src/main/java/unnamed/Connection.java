package unnamed;

/**
 * A connection made by a ConnectionFactory.
 */
public interface Connection {
}
