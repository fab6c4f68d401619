package com.google.android.gms.common;

import android.os.IBinder;
import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services basement parcel (shortened library name) (common): the constructor
 * keeps its arguments in field order; ParcelCreator kind 11 rebuilds it from a parcel.
 */
public class zzt {
    public static final Parcelable.Creator<zzt> CREATOR = new ParcelCreator(11);

    public final String a;
    public final IBinder b;
    public final boolean c;
    public final boolean d;

    public zzt(String a, IBinder b, boolean c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
