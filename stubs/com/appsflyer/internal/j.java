// Stands in for a shortened helper of the attribution library: the data-class hash step.
package com.appsflyer.internal;

public final class j {
    private j() {
    }

    /** One step of a field-by-field hash: (hash so far + this field's value) * multiplier. */
    public static int a(int value, int hashSoFar, int multiplier) {
        return (hashSoFar + value) * multiplier;
    }
}
