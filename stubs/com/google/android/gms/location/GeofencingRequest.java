package com.google.android.gms.location;

import android.os.Parcelable;

import com.google.android.gms.internal.location.zzbe;

import unnamed.TypedParcelableCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services geofencing request (location): the constructor keeps its arguments
 * in field order; TypedParcelableCreator kind 9 rebuilds it from a parcel.
 */
public class GeofencingRequest {
    public static final Parcelable.Creator<GeofencingRequest> CREATOR = new TypedParcelableCreator(9);

    public final ArrayList<zzbe> a;
    public final int b;
    public final String c;
    public final String d;

    public GeofencingRequest(ArrayList<zzbe> a, int b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
