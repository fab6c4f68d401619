/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package unnamed;

/** A COSE algorithm number that no algorithm has. */
public final class UnsupportedAlgorithmException extends Exception {
    public UnsupportedAlgorithmException(String message) {
        super(message);
    }
}
