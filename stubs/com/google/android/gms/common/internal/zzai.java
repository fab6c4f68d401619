package com.google.android.gms.common.internal;

import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services basement parcel (shortened library name) (common.internal): the
 * constructor keeps its arguments in field order; TypedParcelableCreator kind 0 rebuilds it from a
 * parcel.
 */
public class zzai {
    public static final Parcelable.Creator<zzai> CREATOR = new TypedParcelableCreator(0);

    public final int a;

    public zzai(int a) {
        this.a = a;
    }
}
