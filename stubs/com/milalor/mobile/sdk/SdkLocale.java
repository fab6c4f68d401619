package com.milalor.mobile.sdk;

import java.util.Locale;

/**
 * Stand-in for the attribution SDK's locale holder: the locale its texts are formatted in.
 */
public final class SdkLocale {
    public static final Locale locale = Locale.US;

    private SdkLocale() {
    }
}
