/*
 * A checked exception, so callers of the lookup must handle the miss.
 */
package unnamed;

/** An error code number that no error code has. */
public final class ErrorCodeLookupException extends Exception {
    public ErrorCodeLookupException(String message) {
        super(message);
    }
}
