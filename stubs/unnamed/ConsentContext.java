// Stands in for the consent SDK's context a screen is shown in: the SDK, its settings and the settings id.
package unnamed;

public final class ConsentContext {
    public final MediationHolder holder;
    public final SdkSettings settings;
    public final String settingsId;

    public ConsentContext(MediationHolder holder, SdkSettings settings, String settingsId) {
        this.holder = holder;
        this.settings = settings;
        this.settingsId = settingsId;
    }
}
