package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelWriter;
import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services API feature (common): the constructor keeps its arguments in
 * field order; it parcels in the layout TypedParcelableCreator kind 25 reads back: c as field 1, a
 * as 2, b as 3 and d as 4.
 */
public class Feature implements Parcelable {
    public static final Parcelable.Creator<Feature> CREATOR = new TypedParcelableCreator(25);

    public final int a;
    public final long b;
    public final String c;
    public final boolean d;

    public Feature(int a, long b, String c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, c, false);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(a);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(b);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(d ? 1 : 0);
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
