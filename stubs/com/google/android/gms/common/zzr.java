package com.google.android.gms.common;

import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services basement parcel (shortened library name) (common): the constructor
 * keeps its arguments in field order; ParcelCreator kind 1 rebuilds it from a parcel.
 */
public class zzr {
    public static final Parcelable.Creator<zzr> CREATOR = new ParcelCreator(1);

    public final boolean a;
    public final String b;
    public final int c;
    public final int d;
    public final long e;

    public zzr(boolean a, String b, int c, int d, long e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
