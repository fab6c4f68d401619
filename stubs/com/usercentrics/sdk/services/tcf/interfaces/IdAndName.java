// Stands in for the consent SDK's id-and-name pair of a TCF item.
package com.usercentrics.sdk.services.tcf.interfaces;

public final class IdAndName {
    /** Id. */
    public final int a;

    public IdAndName(int id) {
        a = id;
    }
}
