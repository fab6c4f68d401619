// Stands in for the consent SDK's content of the dialog to show: the services it asks about.
package unnamed;

import com.usercentrics.sdk.UsercentricsServiceConsent;

import java.util.List;

public final class ScreenRequest {
    public final List<UsercentricsServiceConsent> services;

    public ScreenRequest(List<UsercentricsServiceConsent> services) {
        this.services = services;
    }
}
