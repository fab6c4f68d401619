// Stands in for the consent SDK's device-storage disclosure of a service: its disclosure entries.
package com.usercentrics.sdk.v2.settings.data;

import java.util.List;

public final class ConsentDisclosureObject {
    /** The disclosure entries. */
    public final List<?> a;

    public ConsentDisclosureObject(List<?> disclosures) {
        a = disclosures;
    }
}
