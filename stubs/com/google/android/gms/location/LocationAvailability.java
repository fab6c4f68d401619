package com.google.android.gms.location;

import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services location availability (location): the creator sets the fields;
 * TypedParcelableCreator kind 27 rebuilds it from a parcel.
 */
public class LocationAvailability {
    public static final Parcelable.Creator<LocationAvailability> CREATOR = new TypedParcelableCreator(27);

    public int a;
    public int b;
    public long c;
    public int d;
    public zzbo[] e;
}
