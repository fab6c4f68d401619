// Stands in for the consent SDK's answer of the dialog: the services' consents after the choice.
package unnamed;

import com.usercentrics.sdk.UsercentricsServiceConsent;

import java.util.List;

public final class ConsentResult {
    public final List<UsercentricsServiceConsent> consents;

    public ConsentResult(List<UsercentricsServiceConsent> consents) {
        this.consents = consents;
    }
}
