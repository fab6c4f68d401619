// Stands in for the consent SDK's TCF vendor with its consent and purposes.
package com.usercentrics.sdk.services.tcf.interfaces;

import java.util.List;

public final class TCFVendor {
    /** Consent, null when not asked. */
    public final Boolean a;
    /** Id. */
    public final int d;
    /** Purposes. */
    public final List<IdAndName> i;

    public TCFVendor(Boolean consent, int id, List<IdAndName> purposes) {
        a = consent;
        d = id;
        i = purposes;
    }
}
