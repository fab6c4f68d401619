package unnamed;

/**
 * Stands in for the crypto library's primitive constructor: builds a primitive from a key.
 */
public interface TinkClosure {
    Object createPrimitive(Key key);
}
