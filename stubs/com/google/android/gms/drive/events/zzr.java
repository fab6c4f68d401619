package com.google.android.gms.drive.events;

import android.os.Parcelable;

import com.google.android.gms.internal.drive.zzh;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services Drive event parcel (shortened library name) (drive.events): the
 * constructor keeps its arguments in field order; ParcelCreator kind 3 rebuilds it from a parcel.
 */
public class zzr {
    public static final Parcelable.Creator<zzr> CREATOR = new ParcelCreator(3);

    public final zzh a;

    public zzr(zzh a) {
        this.a = a;
    }
}
