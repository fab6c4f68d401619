/*
 * Checked; its message is whatever the failing parse passes in.
 */
package unnamed;

/** An attestation preference name that no preference has. */
public final class InvalidPreferenceException extends Exception {
    public InvalidPreferenceException(String message) {
        super(message);
    }
}
