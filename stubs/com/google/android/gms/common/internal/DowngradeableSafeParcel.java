package com.google.android.gms.common.internal;

/**
 * Stand-in for the Play Services base of parcels that older clients can read (common.internal):
 * the creators ask it for the class loader and the client version to read with.
 */
public abstract class DowngradeableSafeParcel {
    /** The class loader that nested objects are read with. */
    public static ClassLoader E1() {
        return DowngradeableSafeParcel.class.getClassLoader();
    }

    /** The client version to read for; none is asked for, so objects read in the current layout. */
    public static Integer D1() {
        return null;
    }
}
