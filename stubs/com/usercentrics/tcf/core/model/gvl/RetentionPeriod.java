// Stands in for the consent SDK's retention periods of a vendor: days by purpose id.
package com.usercentrics.tcf.core.model.gvl;

import java.util.Map;

public final class RetentionPeriod {
    /** Days by purpose id; null when the vendor gives none. */
    public final Map<Integer, Integer> a;

    public RetentionPeriod(Map<Integer, Integer> daysByPurpose) {
        a = daysByPurpose;
    }
}
