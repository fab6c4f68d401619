// Stands in for the consent SDK's consent of one service.
package com.usercentrics.sdk;

public final class UsercentricsServiceConsent {
    /** Template id. */
    public final String a;
    /** Consent given. */
    public final boolean b;
    /** Version. */
    public final String f;
    /** Essential (always on). */
    public final boolean g;

    public UsercentricsServiceConsent(String templateId, boolean status, String version, boolean essential) {
        a = templateId;
        b = status;
        f = version;
        g = essential;
    }
}
