/*
 * A checked exception raised from parsing that carries only a message.
 */
package unnamed;

/** A credential type name that no type has. */
public final class InvalidTypeException extends Exception {
    public InvalidTypeException(String message) {
        super(message);
    }
}
