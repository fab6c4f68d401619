// Stands in for the consent SDK's TCF special feature with its consent.
package com.usercentrics.sdk.services.tcf.interfaces;

public final class TCFSpecialFeature {
    /** Id. */
    public final int c;
    /** Consent, null when not asked. */
    public final Boolean e;

    public TCFSpecialFeature(int id, Boolean consent) {
        c = id;
        e = consent;
    }
}
