// Stands in for the consent SDK's access to its initialized instance.
package unnamed;

public final class SdkLocator {
    private SdkLocator() {
    }

    public static MediationHolder instance() {
        MediationHolder instance = SdkState.INSTANCE.getInstance();
        if (instance == null) {
            throw new IllegalStateException("The consent SDK is not initialized");
        }
        return instance;
    }
}
