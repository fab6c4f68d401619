package com.google.android.gms.drive;

import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services Drive parcel (shortened library name) (drive): the constructor
 * keeps its arguments in field order; TypedParcelableCreator kind 26 rebuilds it from a parcel.
 */
public class zza {
    public static final Parcelable.Creator<zza> CREATOR = new TypedParcelableCreator(26);

    public final long a;
    public final long b;
    public final long c;

    public zza(long a, long b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
