package unnamed;

/**
 * Stands in for the protobuf runtime's extension registry; the messages here have no extensions.
 */
public final class ExtensionRegistryLite {
    private static final ExtensionRegistryLite GLOBAL = new ExtensionRegistryLite();

    private ExtensionRegistryLite() {
    }

    public static ExtensionRegistryLite getGlobalInstance() {
        return GLOBAL;
    }
}
