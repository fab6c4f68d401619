// Stands in for CameraX's readable config: one value per option key.
package unnamed;

public interface ReadableOptions {
    /** Throws IllegalArgumentException when the key has no value. */
    Object retrieveOption(OptionKey key);
}
