package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services measurement parcel (shortened library name)
 * (measurement.internal): the constructor keeps its arguments in field order; ParcelableTypeCreator
 * kind 19 rebuilds it from a parcel.
 */
public class zzop {
    public static final Parcelable.Creator<zzop> CREATOR = new ParcelableTypeCreator(19);

    public final ArrayList<zzol> a;

    public zzop(ArrayList<zzol> a) {
        this.a = a;
    }
}
