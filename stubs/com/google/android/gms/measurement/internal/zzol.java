package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

/**
 * Stand-in for the Play Services measurement parcel (shortened library name)
 * (measurement.internal): the constructor keeps its arguments in field order; ParcelableTypeCreator
 * kind 17 rebuilds it from a parcel.
 */
public class zzol {
    public static final Parcelable.Creator<zzol> CREATOR = new ParcelableTypeCreator(17);

    public final long a;
    public final byte[] b;
    public final String c;
    public final Bundle d;
    public final int e;
    public final long f;
    public final String g;

    public zzol(long a, byte[] b, String c, Bundle d, int e, long f, String g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
