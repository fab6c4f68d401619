package com.google.android.gms.drive.query.internal;

import android.os.Parcelable;

import unnamed.ParcelCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services Drive query parcel (shortened library name)
 * (drive.query.internal): the constructor keeps its arguments in field order; ParcelCreator kind 4
 * rebuilds it from a parcel.
 */
public class zzr {
    public static final Parcelable.Creator<zzr> CREATOR = new ParcelCreator(4);

    public final zzx a;
    public final ArrayList<FilterHolder> b;

    public zzr(zzx a, ArrayList<FilterHolder> b) {
        this.a = a;
        this.b = b;
    }
}
