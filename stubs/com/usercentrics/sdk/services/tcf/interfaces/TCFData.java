// Stands in for the consent SDK's TCF data: purposes and vendors.
package com.usercentrics.sdk.services.tcf.interfaces;

import java.util.List;

public final class TCFData {
    /** Purposes. */
    public final List<TCFPurpose> b;
    /** Vendors. */
    public final List<TCFVendor> f;

    public TCFData(List<TCFPurpose> purposes, List<TCFVendor> vendors) {
        b = purposes;
        f = vendors;
    }
}
