package com.google.android.gms.drive.query;

import android.os.Parcelable;

import com.google.android.gms.drive.DriveSpace;
import com.google.android.gms.drive.query.internal.zzr;

import unnamed.TypedParcelableCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services Drive query (drive.query): the constructor keeps its arguments in
 * field order; TypedParcelableCreator kind 12 rebuilds it from a parcel.
 */
public class Query {
    public static final Parcelable.Creator<Query> CREATOR = new TypedParcelableCreator(12);

    public final zzr a;
    public final String b;
    public final SortOrder c;
    public final ArrayList<String> d;
    public final boolean e;
    public final ArrayList<DriveSpace> f;
    public final boolean g;

    public Query(zzr a, String b, SortOrder c, ArrayList<String> d, boolean e, ArrayList<DriveSpace> f, boolean g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
