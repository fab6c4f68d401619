package unnamed;

/**
 * Stands in for the crypto library's FIPS check. Level 1 is an algorithm outside FIPS, level 2 one
 * that needs the BoringCrypto module, which this runtime does not have.
 */
public final class FipsMode {
    /** FIPS-only mode; off, as in a build that does not ask for it. */
    public static boolean fipsOnly;

    private FipsMode() {
    }

    public static boolean isAvailable(int level) {
        return !fipsOnly;
    }
}
