package com.google.android.gms.games;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services games parcel (shortened library name) (games): the constructor
 * keeps its arguments in field order; it parcels through ParcelCreator.writeToParcel, and
 * ParcelCreator kind 15 rebuilds it from a parcel.
 */
public class zzt implements Parcelable {
    public static final Parcelable.Creator<zzt> CREATOR = new ParcelCreator(15);

    public final int a;
    public final String b;
    public final String c;
    public final String d;

    public zzt(int a, String b, String c, String d) {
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
        ParcelCreator.writeToParcel(this, parcel);
    }
}
