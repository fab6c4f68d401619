// Stands in for the consent SDK's holder of what its dialog needs; it builds the dialog's controller.
package unnamed;

import com.usercentrics.sdk.UsercentricsServiceConsent;

import java.util.List;

public final class DialogHost {
    public final MediationHolder holder;
    public final SdkSettings settings;
    public final String settingsId;
    public final List<UsercentricsServiceConsent> services;
    public final Object controller;

    public DialogHost(MediationHolder holder, SdkSettings settings, String settingsId, Object session,
            List<UsercentricsServiceConsent> services, Object theme, Object analytics, Object config,
            Object modalState, Object screenState, SdkExecutor executor) {
        this.holder = holder;
        this.settings = settings;
        this.settingsId = settingsId;
        this.services = services;
        this.controller = new DialogController(this, executor);
    }
}
