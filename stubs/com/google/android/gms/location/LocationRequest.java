package com.google.android.gms.location;

import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services location request (location): the creator sets the fields;
 * TypedParcelableCreator kind 29 rebuilds it from a parcel. The creator's default kind.
 */
public class LocationRequest {
    public static final Parcelable.Creator<LocationRequest> CREATOR = new TypedParcelableCreator(29);

    public int a;
    public long b;
    public long c;
    public boolean d;
    public long e;
    public int f;
    public float i;
    public long v;
    public boolean w;
}
