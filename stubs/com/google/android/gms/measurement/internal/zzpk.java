package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

/**
 * Stand-in for the Play Services measurement user property (shortened library name)
 * (measurement.internal): the constructor keeps its arguments (h is the Float); it parcels through
 * ParcelableTypeCreator.writeMeasurementEvent, and kind 24 of that creator rebuilds it.
 */
public class zzpk implements Parcelable {
    public static final Parcelable.Creator<zzpk> CREATOR = new ParcelableTypeCreator(24);

    public final int a;
    public final String b;
    public final long c;
    public final Long d;
    public final Float h;
    public final String e;
    public final String f;
    public final Double i;

    public zzpk(int a, String b, long c, Long d, Float h, String e, String f, Double i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.h = h;
        this.e = e;
        this.f = f;
        this.i = i;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelableTypeCreator.writeMeasurementEvent(this, parcel);
    }
}
