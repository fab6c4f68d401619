package com.google.android.gms.drive.query.internal;

import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

/**
 * Stand-in for the Play Services Drive query parcel (shortened library name)
 * (drive.query.internal): the constructor keeps its arguments in field order; ParcelableTypeCreator
 * kind 11 rebuilds it from a parcel.
 */
public class zzl {
    public static final Parcelable.Creator<zzl> CREATOR = new ParcelableTypeCreator(11);

    public final String a;

    public zzl(String a) {
        this.a = a;
    }
}
