// Stands in for the consent SDK's initialization options; fields in constructor order.
package com.usercentrics.sdk;

import unnamed.LogLevel;

public final class UsercentricsOptions {
    /** Settings id. */
    public String a;
    /** Default language. */
    public String b;
    /** Settings version. */
    public String c;
    /** Network timeout in ms. */
    public long d;
    public LogLevel e;
    /** Rule-set id. */
    public String f;
    /** Consent mediation on. */
    public boolean g;
    /** Domains (unused by the stand-in). */
    public Object h;
    /** Initialization timeout in ms. */
    public long i;

    public UsercentricsOptions(String settingsId, String defaultLanguage, String version, long timeoutMillis,
            LogLevel loggerLevel, String ruleSetId, boolean consentMediation, Object domains, long initTimeoutMillis) {
        a = settingsId;
        b = defaultLanguage;
        c = version;
        d = timeoutMillis;
        e = loggerLevel;
        f = ruleSetId;
        g = consentMediation;
        h = domains;
        i = initTimeoutMillis;
    }
}
