// Stands in for the consent SDK's holder of what its dialog needs; it builds the dialog's controller.
// As a ValueHolder it gives the SDK, its settings, the settings id and the error reporter (none here).
package unnamed;

import com.usercentrics.sdk.UsercentricsServiceConsent;

import java.util.List;

public final class DialogHost extends ValueHolder {
    public final List<UsercentricsServiceConsent> services;
    public final Object controller;

    public DialogHost(MediationHolder holder, SdkSettings settings, String settingsId, Object session,
            List<UsercentricsServiceConsent> services, Object theme, Object analytics, Object config,
            Object modalState, Object screenState, SdkExecutor executor) {
        super(holder, settings, settingsId, null);
        this.services = services;
        this.controller = new DialogController(this, executor);
    }
}
