package unnamed;

/**
 * Stands in for the crypto library's HMAC primitive object.
 */
public final class HmacPrimitive {
}
