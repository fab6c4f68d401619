package unnamed;

/**
 * Stands in for the crypto library's output prefix types of a key.
 */
public enum OutputPrefixType {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY
}
