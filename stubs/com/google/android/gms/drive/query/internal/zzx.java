package com.google.android.gms.drive.query.internal;

import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services Drive query parcel (shortened library name)
 * (drive.query.internal): the constructor keeps its arguments in field order; ParcelCreator kind 23
 * rebuilds it from a parcel.
 */
public class zzx {
    public static final Parcelable.Creator<zzx> CREATOR = new ParcelCreator(23);

    public final String a;

    public zzx(String a) {
        this.a = a;
    }
}
