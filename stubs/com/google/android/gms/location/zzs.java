package com.google.android.gms.location;

import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services location parcel (shortened library name) (location): the
 * constructor keeps its arguments in field order; ParcelCreator kind 9 rebuilds it from a parcel.
 */
public class zzs {
    public static final Parcelable.Creator<zzs> CREATOR = new ParcelCreator(9);

    public final boolean a;
    public final long b;
    public final float c;
    public final long d;
    public final int e;

    public zzs(boolean a, long b, float c, long d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
