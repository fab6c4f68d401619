/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package unnamed;

/** Bytes that do not parse as the message they should hold. */
public final class MessageParseException extends Exception {
    public MessageParseException(String message) {
        super(message);
    }
}
