// Stands in for the billing library's log event (a shortened library name): what happened, by
// name.
package com.google.android.gms.internal.play_billing;

public final class zzlk {
    public final String name;

    public zzlk(String name) {
        this.name = name;
    }
}
