/*
 * A checked exception whose message text comes entirely from the caller.
 */
package unnamed;

/** A resident-key requirement name that no requirement has. */
public final class InvalidRequirementException extends Exception {
    public InvalidRequirementException(String message) {
        super(message);
    }
}
