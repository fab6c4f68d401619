// Stands in for the consent SDK's TCF data: purposes, special features, stacks and vendors.
package com.usercentrics.sdk.services.tcf.interfaces;

import java.util.Collections;
import java.util.List;

public final class TCFData {
    /** Purposes. */
    public final List<TCFPurpose> b;
    /** Special features. */
    public final List<TCFSpecialFeature> c;
    /** Stacks. */
    public final List<TCFStack> e;
    /** Vendors. */
    public final List<TCFVendor> f;

    public TCFData(List<TCFPurpose> purposes, List<TCFVendor> vendors) {
        this(purposes, Collections.emptyList(), Collections.emptyList(), vendors);
    }

    public TCFData(List<TCFPurpose> purposes, List<TCFSpecialFeature> specialFeatures, List<TCFStack> stacks,
            List<TCFVendor> vendors) {
        b = purposes;
        c = specialFeatures;
        e = stacks;
        f = vendors;
    }
}
