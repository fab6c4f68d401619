// Stands in for the consent SDK's TCF stack: the purposes and special features it groups.
package com.usercentrics.sdk.services.tcf.interfaces;

import java.util.List;

public final class TCFStack {
    /** Id. */
    public final int c;
    /** Purpose ids. */
    public final List<Integer> d;
    /** Special feature ids. */
    public final List<Integer> e;

    public TCFStack(int id, List<Integer> purposeIds, List<Integer> specialFeatureIds) {
        c = id;
        d = purposeIds;
        e = specialFeatureIds;
    }
}
