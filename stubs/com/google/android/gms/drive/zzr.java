package com.google.android.gms.drive;

import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services Drive parcel (shortened library name) (drive): the creator sets
 * the fields; ParcelCreator kind 2 rebuilds it from a parcel.
 */
public class zzr {
    public static final Parcelable.Creator<zzr> CREATOR = new ParcelCreator(2);

    public String a;
    public int b;
    public String c;
    public String d;
    public int e;
    public boolean f;
}
