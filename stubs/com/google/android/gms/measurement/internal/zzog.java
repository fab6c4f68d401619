package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

/**
 * Stand-in for the Play Services measurement parcel (shortened library name)
 * (measurement.internal): the constructor keeps its arguments in field order; ParcelableTypeCreator
 * kind 16 rebuilds it from a parcel.
 */
public class zzog {
    public static final Parcelable.Creator<zzog> CREATOR = new ParcelableTypeCreator(16);

    public final String a;
    public final long b;
    public final int c;

    public zzog(String a, long b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
