package com.google.android.gms.drive.query.internal;

import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services Drive query parcel (shortened library name)
 * (drive.query.internal): the constructor keeps its arguments in field order; ParcelCreator kind 19
 * rebuilds it from a parcel.
 */
public class zzv {
    public static final Parcelable.Creator<zzv> CREATOR = new ParcelCreator(19);

    public final FilterHolder a;

    public zzv(FilterHolder a) {
        this.a = a;
    }
}
