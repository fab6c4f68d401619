/*
 * Checked, so callers that parse binding status names must handle it.
 */
package unnamed;

/** A token-binding status name that no status has. */
public final class InvalidBindingException extends Exception {
    public InvalidBindingException(String message) {
        super(message);
    }
}
