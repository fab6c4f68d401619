package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services measurement parcel (shortened library name)
 * (measurement.internal): the constructor keeps its arguments in field order; ParcelableTypeCreator
 * kind 18 rebuilds it from a parcel.
 */
public class zzon {
    public static final Parcelable.Creator<zzon> CREATOR = new ParcelableTypeCreator(18);

    public final ArrayList<Integer> a;

    public zzon(ArrayList<Integer> a) {
        this.a = a;
    }
}
