package com.google.android.gms.drive.metadata.internal;

import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

/**
 * Stand-in for the Play Services Drive metadata parcel (shortened library name)
 * (drive.metadata.internal): the constructor keeps its arguments in field order;
 * ParcelableTypeCreator kind 27 rebuilds it from a parcel.
 */
public class zzq {
    public static final Parcelable.Creator<zzq> CREATOR = new ParcelableTypeCreator(27);

    public final String a;
    public final long b;
    public final int c;

    public zzq(String a, long b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
