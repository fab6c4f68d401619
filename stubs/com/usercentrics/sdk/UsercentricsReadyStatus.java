// Stands in for the consent SDK's ready status: whether consent must be collected, and the stored consents.
package com.usercentrics.sdk;

import java.util.List;

public final class UsercentricsReadyStatus {
    /** Consent must be collected. */
    public final boolean a;
    /** The services' consents. */
    public final List<UsercentricsServiceConsent> b;

    public UsercentricsReadyStatus(boolean shouldCollectConsent, List<UsercentricsServiceConsent> consents) {
        a = shouldCollectConsent;
        b = consents;
    }
}
