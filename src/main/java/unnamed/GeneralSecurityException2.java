package unnamed;

/** Bytes that do not parse as the message they should hold. */
public final class GeneralSecurityException2 extends Exception {
    public GeneralSecurityException2(String message) {
        super(message);
    }
}
