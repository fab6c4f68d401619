// Stands in for the consent SDK's TCF purpose with its consent.
package com.usercentrics.sdk.services.tcf.interfaces;

public final class TCFPurpose {
    /** Id. */
    public final int c;
    /** Consent, null when not asked. */
    public final Boolean e;

    public TCFPurpose(int id, Boolean consent) {
        c = id;
        e = consent;
    }
}
