package com.google.android.gms.games;

import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services games parcel (shortened library name) (games): the constructor
 * keeps its arguments in field order; TypedParcelableCreator kind 16 rebuilds it from a parcel.
 */
public class zza {
    public static final Parcelable.Creator<zza> CREATOR = new TypedParcelableCreator(16);

    public final int a;

    public zza(int a) {
        this.a = a;
    }
}
