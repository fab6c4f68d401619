package com.google.android.gms.drive.events;

import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services Drive event parcel (shortened library name) (drive.events): the
 * constructor keeps its arguments in field order; ParcelCreator kind 12 rebuilds it from a parcel.
 */
public class zzt {
    public static final Parcelable.Creator<zzt> CREATOR = new ParcelCreator(12);

    public final int a;

    public zzt(int a) {
        this.a = a;
    }
}
