/*
 * Five constants with no fields or methods; UNKNOWN_KEYMATERIAL comes first, with ordinal 0.
 */
package unnamed;

/** What kind of material a key holds. */
public enum MaterialType {
    UNKNOWN_KEYMATERIAL,
    SYMMETRIC,
    ASYMMETRIC_PRIVATE,
    ASYMMETRIC_PUBLIC,
    REMOTE
}
