package unnamed;

/**
 * Marks a store whose keys name extensions (see ValueStore).
 */
public interface ExtensionKeys {
}
